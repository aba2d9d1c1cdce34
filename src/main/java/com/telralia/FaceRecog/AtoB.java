/*
 * Serializes values into a caller-supplied byte array at a given offset, the inverse of the reads
 * in BtoA. Multi-byte integers are written little-endian, lowest byte first. The String-input
 * overloads treat null or empty as zero, and fixed-width text fields are zero-padded.
 * toStringBinary scans the text to choose between a one-byte-per-char path and a GB2312 path, and
 * toFloatBinary reuses toIntBinary on the float's raw bits. Callers must make sure dest has room
 * from offset onward.
 */
package com.telralia.FaceRecog;

import sun.io.CharToByteConverter;

//后台bean向报文转换类
public class AtoB {
	public AtoB(){
		
	}
	
	/**
	 * Parses decimal and keeps only the low 8 bits, so "300" stores 44 (0x12C becomes 0x2C); a
	 * non-numeric string throws NumberFormatException.
	 */
	public static void toByteBinary(String src, byte[] dest, int offset) 
		throws NumberFormatException{
		int tmp = 0;

		if (src == null) {
			tmp = 0;
		} else if(src.length() == 0) {
			tmp = 0;
		} else {
			tmp = Integer.parseInt(src);
		}
		
		dest[offset] = (byte)tmp;
	}

	public static void toByteBinary(short src, byte[] dest, int offset) {
		dest[offset] = (byte)(src & 0xff);
	}
	
	
	public static void toByteHexBinary(String src, byte[] dest, int offset) {
		int tmp = 0;

		if (src == null) {
			tmp = 0;
		} else if (src.length() == 0) {
			tmp = 0;
		} else {
			tmp = Integer.parseInt(src, 16);
		}
		
		dest[offset] = (byte)tmp;		
	}	
	
	
	public static void toShortBinary(String src, byte[] dest, int offset) {
		int tmp = 0;
		
		if (src == null) {
			tmp = 0;
		} else if (src.length() == 0) {
			tmp = 0;
		} else {
			tmp = Integer.parseInt(src);
		}
		
		// Little-endian: 4660 (0x1234) stores 0x34 at offset and 0x12 at offset+1.
		dest[offset] = (byte)(tmp & 0xff);
		dest[offset + 1] = (byte)((tmp >>> 8) & 0xff);
	}

	public static void toShortBinary(int src, byte[] dest, int offset) {
		dest[offset] = (byte)(src & 0xff);
		dest[offset + 1] = (byte)((src >>> 8) & 0xff);
	}

	public static void toShortHexBinary(String src, byte[] dest, int offset) {
		int tmp = 0;

		if (src == null) {
			tmp = 0;
		} else if (src.length() == 0) {
			tmp = 0;
		} else {
			tmp = Integer.parseInt(src, 16);
		}
		
		dest[offset] = (byte)(tmp & 0xff);
		dest[offset + 1] = (byte)((tmp >>> 8) & 0xff);		
	}
	
	/**
	 * Parsed as a long so unsigned values up to 4294967295 fit; only the low 32 bits are written,
	 * lowest byte first.
	 */
	public static void toIntBinary(String src, byte[] dest, int offset) {
		long tmp = 0;
		
		if (src == null) {
			tmp = 0;
		} else if (src.length() == 0) {
			tmp = 0;
		} else {
			tmp = Long.parseLong(src);
		}
		
		dest[offset] = (byte)(tmp & 0xffL);
		dest[offset + 1] = (byte)((tmp >>> 8) & 0xffL);
		dest[offset + 2] = (byte)((tmp >>> 16) & 0xffL);
		dest[offset + 3] = (byte)((tmp >>> 24) & 0xffL);
	}
	
	public static void toIntBinary(int src, byte[] dest, int offset) {
		dest[offset] = (byte)(src & 0xff);
		dest[offset + 1] = (byte)((src >>> 8) & 0xff);
		dest[offset + 2] = (byte)((src >>> 16) & 0xff);
		dest[offset + 3] = (byte)((src >>> 24) & 0xff);
	}
	
	public static void toIntBinary(long src, byte[] dest, int offset) {		
		dest[offset] = (byte)(src & 0xffL);
		dest[offset + 1] = (byte)((src >>> 8) & 0xffL);
		dest[offset + 2] = (byte)((src >>> 16) & 0xffL);
		dest[offset + 3] = (byte)((src >>> 24) & 0xffL);		
	}
	
	/**
	 * Returns "zh" at the first char whose code point lies in 19968..40879 or 13312..19893 (CJK
	 * ideograph ranges), otherwise "en"; null or empty input gives "en".
	 */
	private static String getLanguageFromStr(String str) {
		char ch = '\0';
		int value=0;
		int len = (str == null) ? 0 : str.length();
		for(int i=0; i < len; i++) {
			ch = str.charAt(i);
			value=ch;
			if (value >= 19968 && value < 40880  || value >=13312&& value <19894)
				return "zh"; // 中文字符
			
		}
		return "en";
	}	
	/**
	 * Writes the low byte of each char, then zeros from offset+len up to offset+length; when the
	 * string is at least length chars long, no padding is written.
	 */
	public static void toISOStringBinary(String src, int length, byte[] dest,
			int offset) {
		int len = 0;

		if (src == null) {
			len = 0;
		} else {
			len = src.length();
		}
		for (int i = 0; i < len; i++) {
			char c = src.charAt(i);
			dest[offset + i] = (byte) (c & 0xff);
		}
		for (int i = 0; i < (length - len); i++) {
			dest[offset + len + i] =0;
		}
	}
	public static void toStringBinary(String src, int length, byte[] dest,
			int offset) {
		// Strings holding any CJK ideograph go through the GB2312 encoder; all others use the
		// one-byte-per-char path.
		String flag = getLanguageFromStr(src);
		if(flag.equals("zh"))
		{
			toGBStringBinary(src,length,dest,offset);
			return;
		}
		toISOStringBinary(src,length,dest,offset);
		return;	
	}
	public static void toGBStringBinary(String src, int length, byte[] dest,
			int offset) {
		
		// Any failure, including a null src (src.length() throws) or an unavailable converter, is
		// swallowed and dest is left untouched.
		try {
			char[] temp = new char[src.length()];
			for(int i = 0; i < src.length(); ++i) {
				temp[i] = src.charAt(i);
			}		
			byte[] b = new byte[length];
			CharToByteConverter convertor = CharToByteConverter.getConverter("gb2312");
			
			b= convertor.convertAll(temp);
			int	len = b.length;
			
			for (int j = 0; j < len; j++) {
				dest[offset + j] = (byte)(b[j] & 0xff);
			}
			// Pads with zeros after the encoded bytes, out to length bytes in total.
			for (int i = 0; i < (length - len); i++) {
				dest[offset + len + i] = 0;
			}
		} catch (Exception e) {
			// 转换失败时不写入
		}	
	}		
	
	public static void toFloatBinary(String src, byte[] dest, int offset) 
		throws NumberFormatException{
		float tmp = 0;
		
		if (src == null) {
			tmp = 0;
		} else if(src.length() == 0) {
			tmp = 0;
		} else {
			tmp = Float.parseFloat(src);
		}
		
		// Stores the IEEE 754 bit pattern, so 1.0f gives 0x3F800000, written as 00 00 80 3F. The
		// bits pass through String.valueOf and Long.parseLong, and negative patterns still keep
		// their low 32 bits.
		int bits = Float.floatToIntBits(tmp);
		AtoB.toIntBinary(String.valueOf(bits), dest, offset);		
	}
	
	
	public static String toHexString(String src) {
		String str = "";
		// Each char becomes unpadded lowercase hex, so "AB" yields "0x4142" but a newline adds
		// just "a"; src must not be null.
		for( int i=0; i<src.length(); i++) {
			int ch = src.charAt(i);
			String s4 = Integer.toHexString(ch);
			str = str + s4;
		}
		str = "0x" + str;
		return str;
	}
	
	public static String toStringHex(String src) {
		if (src.startsWith("0x")) {
			src = src.substring(2);
		}
		// Reads two hex digits per byte and decodes the result as UTF-8, so "0x4142" gives "AB".
		// An odd trailing digit is dropped, and a pair that fails to parse prints its stack trace
		// and leaves that byte zero.
		byte[] baKeyword = new byte[src.length() / 2];
		for (int i = 0; i < baKeyword.length; i++) {
			try {
				baKeyword[i] = (byte) (0xff & Integer.parseInt(src.substring(
						i * 2, i * 2 + 2), 16));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		try {
			src =  new String(baKeyword, "utf-8");// 使用UTF-8
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		return src;
	}
	
	
	
	
	
	

}
