/*
 * Reads fields back out of a byte buffer at an offset, mirroring AtoB's little-endian layout in
 * which the byte at offset is the low byte. Each width has a typed reader and a String variant
 * that formats the same value in decimal or hex. Signed readers keep the top bit as a sign, and
 * unsigned ones widen to a larger type. Date, time, text, IP, MAC and float helpers build display
 * strings from those readers or from raw bytes. Nothing checks bounds, so offset plus the field
 * width must lie inside buf.
 */
package com.telralia.FaceRecog;

//报文向后台bean转换
public class BtoA {
	public BtoA() {
	}
	
	public static String toSignedByteString(byte[] buf, int offset) {
		return String.valueOf(buf[offset]);
	}
	
	public static byte toSignedByte(byte[] buf, int offset) {
		return buf[offset];
	}
	
	/**
	 * Masking with 0xff drops sign extension: byte 0xFF reads as 255 here but as -1 in
	 * toSignedByte.
	 */
	public static String toUnsignedByteString(byte[] buf, int offset) {
		short ret = 0;
		
		ret |= buf[offset] & 0xff;
		return String.valueOf(ret);
	}
	
	public static short toUnsignedByte(byte[] buf, int offset) {
		short ret = 0;
		
		ret |= buf[offset] & 0xff;
		
		return ret;
	}

	/**
	 * Lowercase and unpadded: 0x0A gives "a".
	 */
	public static String toByteHexString(byte[] buf, int offset) {
		short ret = 0;
		
		ret |= buf[offset] & 0xff;
		return Integer.toHexString(ret);
	}
	
	public static String toUnsignedShortString(byte[] buf, int offset) {	
		int ret = 0;
		
		ret |= buf[offset] & 0xff;
		ret |= (buf[offset + 1] << 8) & 0xff00;
		return String.valueOf(ret);
	}
	
	/**
	 * Bytes 34 12 give 0x1234, which is 4660; the mask on the shifted high byte removes the sign
	 * bits that shifting a negative byte brings in.
	 */
	public static int toUnsignedShort(byte[] buf, int offset) {
		int ret = 0;
		
			ret |= buf[offset] & 0xff;
		ret |= (buf[offset + 1] << 8) & 0xff00;
		
		return ret;
	}

	public static String toShortHexString(byte[] buf, int offset) {
		int ret = 0;
		
		ret |= buf[offset] & 0xff;
		ret |= (buf[offset + 1] << 8) & 0xff00;
		
		return Integer.toHexString(ret);
	}

	public static String toSignedShortString(byte[] buf, int offset) {
		
		short ret = 0;
		
		ret |= buf[offset] & 0xff;
		ret |= (buf[offset + 1] << 8) & 0xff00;

		return String.valueOf(ret);
	}
	
	/**
	 * The compound |= narrows back to short, so bit 15 becomes the sign: bytes FF FF give -1 here
	 * but 65535 from toUnsignedShort.
	 */
	public static short toSignedShort(byte[] buf, int offset) {
		
		short ret = 0;
		
		ret |= buf[offset] & 0xff;
		ret |= (buf[offset + 1] << 8) & 0xff00;
		
		return ret;
	}
	
	public static String toUnsignedIntString(byte[] buf, int offset) {
		long ret = 0;
		
		ret |= buf[offset + 0] & 0xffL;
		ret |= (buf[offset + 1] << 8) & 0xff00L;
		ret |= (buf[offset + 2] << 16) & 0xff0000L;
		ret |= (buf[offset + 3] << 24) & 0xff000000L;
		
		return String.valueOf(ret);
	}
	
	/**
	 * The top byte is shifted as an int and may go negative; masking with 0xff000000L after
	 * widening clears the sign-extended upper bits, so bytes 00 00 00 80 give 2147483648.
	 */
	public static long toUnsignedInt(byte[] buf, int offset) {
		long ret = 0;
		
		ret |= buf[offset + 0] & 0xffL;
		ret |= (buf[offset + 1] << 8) & 0xff00L;
		ret |= (buf[offset + 2] << 16) & 0xff0000L;
		ret |= (buf[offset + 3] << 24) & 0xff000000L;
		
		return ret;
	}

	public static String toIntHexString(byte[] buf, int offset) {
		long ret = 0;
		
		ret |= buf[offset + 0] & 0xffL;
		ret |= (buf[offset + 1] << 8) & 0xff00L;
		ret |= (buf[offset + 2] << 16) & 0xff0000L;
		ret |= (buf[offset + 3] << 24) & 0xff000000L;
		
		return Long.toHexString(ret);
	}

	public static String toSignedIntString(byte[] buf, int offset) {
		
		int ret = 0;
		
		ret |= buf[offset + 0] & 0xff;
		ret |= (buf[offset + 1] << 8) & 0xff00;
		ret |= (buf[offset + 2] << 16) & 0xff0000;
		ret |= (buf[offset + 3] << 24) & 0xff000000;


		return String.valueOf(ret);
	}

	/**
	 * Same byte order as toUnsignedInt but kept in an int, so bytes 00 00 00 80 give -2147483648.
	 */
	public static int toSignedInt(byte[] buf, int offset) {
		
		int ret = 0;
		
		ret |= buf[offset + 0] & 0xff;
		ret |= (buf[offset + 1] << 8) & 0xff00;
		ret |= (buf[offset + 2] << 16) & 0xff0000;
		ret |= (buf[offset + 3] << 24) & 0xff000000;

		return ret;
	}
	
	/**
	 * Year is two little-endian bytes read as a short; month and day are printed as signed bytes
	 * with no zero-padding.
	 */
	public static String toDateString(byte[] buf, int offset) {
		short year = 0;
		year |= (buf[offset + 0] & 0xff);
		year |= ((buf[offset + 1] << 8) & 0xff00);
		return (year + "-" + buf[offset + 2] + "-" + buf[offset + 3]);
	}

	public static String toTimeString(byte[] buf, int offset) {
		return (buf[offset] + ":" + buf[offset + 1] + ":" + buf[offset + 2]);
	}
	
	/**
	 * @param buf
	 * @param offset
	 * @return 年-月-日 时:分:秒（各字段不补零）
	 */	
	public static String toDateTimeString(byte[] buf, int offset) {
		short year = 0;
		year |= (buf[offset + 0] & 0xff);
		year |= ((buf[offset + 1] << 8) & 0xff00);	
		
		StringBuffer strBuf = new StringBuffer();
		strBuf.append(year);
		strBuf.append("-");
		strBuf.append(buf[offset + 2]);
		strBuf.append("-");
		strBuf.append(buf[offset + 3]);
		strBuf.append(" ");
		strBuf.append(buf[offset + 4]);
		strBuf.append(":");
		strBuf.append(buf[offset + 5]);
		strBuf.append(":");
		strBuf.append(buf[offset + 6]);
		
		return strBuf.toString();
	}
	
	/**
	 * Stops at the first zero byte or after length bytes and decodes with the platform default
	 * charset; a leading zero byte gives "".
	 */
	public static String toStringString(byte[] buf, int offset, int length) {
		int i = 0;
		
		for (i = 0; i < length; i++) {
			if (buf[offset + i] == 0) {
				break;
			}
		}
		
		if (i == 0) {
			return "";
		}
		
		return new String(buf, offset, i);
	}

	/**
	 * Always two lowercase hex digits: 0x0A gives "0a" and 0xF3 gives "f3".
	 */
	private static String byte2HexString(byte b) {
		int    ret = 0;

		ret |= (b & 0xff);
		String s = Integer.toString(ret >>> 4, 16);
		s += Integer.toString(ret & 0xf, 16);
		return s;
	}

	public static String toHexString(byte[] buf, int offset) {
		StringBuffer strBuf = new StringBuffer(512);
		// The dump length is 32 plus the unsigned short at bytes 4-5 of buf itself, counted from
		// the array start rather than from offset; that many bytes are then printed starting at
		// offset.
		int size = 32 + toUnsignedShort(buf, 4);

		for (int i = 0; i < size; i++) {
			// A newline goes before every 16th byte and a double tab in the middle of each line,
			// so each line holds two groups of eight.
			if (i % 16 == 0 && i != 0) {
				strBuf.append("\n");
			} else if (i % 8 == 0 && i != 0) {
				strBuf.append("\t\t");
			}

			strBuf.append(byte2HexString(buf[i + offset]));
			strBuf.append("  ");
		}

		return strBuf.toString();
	}

	public static String toFloatString(byte[] buf, int offset) {
		int intVal = toSignedInt(buf, offset);
		// Reinterprets the four little-endian bytes as IEEE 754 bits, the reverse of
		// AtoB.toFloatBinary.
		float val = Float.intBitsToFloat(intVal);
		return String.valueOf(val);
	}
	
	public static String toIPAddressString(byte[] buf, int offset) {
		
		// Each byte is masked to 0..255, so 0xC0 prints 192 rather than -64.
		return ((buf[offset] & 0xff) + "." + (buf[offset + 1] & 0xff) + "."
				+ (buf[offset + 2] & 0xff) + "." + (buf[offset + 3] & 0xff));
	}
	
	public static String toMacAddressString(byte[] buf, int offset) {
		
		return (byte2HexString(buf[offset]) + "-" + byte2HexString(buf[offset + 1])
				+ "-" + byte2HexString(buf[offset + 2]) + "-" + byte2HexString(buf[offset + 3])
				+ "-" + byte2HexString(buf[offset + 4]) + "-" + byte2HexString(buf[offset + 5]));
	}	
}
