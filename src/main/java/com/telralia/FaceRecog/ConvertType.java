package com.telralia.FaceRecog;

import java.io.UnsupportedEncodingException;

/*
 * 用于把通信模块收到的字节数组包转换为相应的字段，类型等等，反之亦然
 */

public class ConvertType {
	
	/**
	@param buffer 字节数组缓冲区
	@param offset 偏移量
	@return 返回有符号字节的十进制字符串
	*/
	public static String toSignedByteString(byte[] buffer, int offset) {
		return String.valueOf(buffer[offset]);
	}
	
	/**
	@param buffer 字节数组缓冲区
	@param offset 偏移量
	@return 返回有符号字节
	*/
	public static byte toSignedByte(byte[] buffer, int offset) {
		return buffer[offset];
	}
	
	/**
	@param buffer 字节数组缓冲区
	@param offset 偏移量
	@return 返回无符号字节的十进制字符串
	*/	
	public static String toUnsignedByteString(byte[] buffer, int offset) {
		short ret = 0;
		ret |= buffer[offset] & 0xff;
		return String.valueOf(ret);
	}
	
	/**
	@param buffer 字节数组缓冲区
	@param offset 偏移量
	@return 返回无符号字节
	*/	
	public static short toUnsignedByte(byte[] buffer, int offset) {
		short ret = 0;
		ret |= buffer[offset] & 0xff;
		return ret;
	}
	
	
	/**
	@param buffer 字节数组缓冲区
	@param offset 偏移量
	@return 返回字节的十六进制字符串
	*/
	public static String toByteHexString(byte[] buffer, int offset) {
		short ret = 0;
		ret |= buffer[offset] & 0xff;
		return Integer.toHexString(ret);
	}
	
	/**
	@param buffer 字节数组缓冲区
	@param offset 偏移量
	@return 返回无符号短整形的十进制字符串
	*/	
	public static String toUnsignedShortString(byte[] buffer, int offset) {
		// Little-endian, 0..65535: bytes 34 12 give "4660".
		int ret = 0;
		
		//最小的字节用低位
		ret |= buffer[offset] & 0xff;
		// The mask clears the sign bits spread by shifting a negative byte.
		ret |= (buffer[offset + 1] << 8) & 0xff00;
		return String.valueOf(ret);
	}
	
	/**
	@param buffer 字节数组缓冲区
	@param offset 偏移量
	@return 返回无符号短整形
	*/	
	public static int toUnsignedShort(byte[] buffer, int offset) {
		int ret = 0;
		
		//最小的字节用低位
		ret |= buffer[offset] & 0xff;
		ret |= (buffer[offset + 1] << 8) & 0xff00;
		return ret;
	}
	
	/**
	@param buffer 字节数组缓冲区
	@param offset 偏移量
	@return 返回无符号短整形的十六进制字符串
	*/	
	public static String toShortHexString(byte[] buffer, int offset) {
		int ret = 0;
		
		ret |= buffer[offset] & 0xff;
		ret |= (buffer[offset + 1] << 8) & 0xff00;
		return Integer.toHexString(ret);
	}
	
	/**
	@param buffer 字节数组缓冲区
	@param offset 偏移量
	@return 返回有符号短整形的十进制字符串
	*/	
	public static String toSignedShortString(byte[] buffer, int offset) {
		// The compound assignment narrows to short, so FF FF gives "-1".
		short ret = 0;
		
		ret |= buffer[offset] & 0xff;
		ret |= (buffer[offset + 1] << 8) & 0xff00;
		return String.valueOf(ret);
	}
	
	/**
	@param buffer 字节数组缓冲区
	@param offset 偏移量
	@return 返回有符号短整形
	*/	
	public static short toSignedShort(byte[] buffer, int offset) {
		short ret = 0;
		
		ret |= buffer[offset] & 0xff;
		ret |= (buffer[offset + 1] << 8) & 0xff00;
		return ret;
	}
	
	/**
	@param buffer 字节数组缓冲区
	@param offset 偏移量
	@return 返回无符号长整形的十进制字符串
	*/	
	public static String toUnsignedIntString(byte[] buffer, int offset) {
		long ret = 0;
		
		ret |= buffer[offset + 0] & 0xffL;
		ret |= (buffer[offset + 1] << 8) & 0xff00L;
		ret |= (buffer[offset + 2] << 16) & 0xff0000L;
		ret |= (buffer[offset + 3] << 24) & 0xff000000L;
		return String.valueOf(ret);
	}
	
	/**
	@param buffer 字节数组缓冲区
	@param offset 偏移量
	@return 返回无符号长整形
	*/		
	public static long toUnsignedLong(byte[] buffer, int offset) {
		long ret = 0;
		
		ret |= buffer[offset + 0] & 0xffL;
		ret |= (buffer[offset + 1] << 8) & 0xff00L;
		ret |= (buffer[offset + 2] << 16) & 0xff0000L;
		ret |= (buffer[offset + 3] << 24) & 0xff000000L;
		return ret;
	}
	
	/**
	@param buffer 字节数组缓冲区
	@param offset 偏移量
	@return 返回无符号长整形的十六进制字符串
	*/		
	public static String toIntHexString(byte[] buffer, int offset) {
		long ret = 0;
		
		ret |= buffer[offset + 0] & 0xffL;
		ret |= (buffer[offset + 1] << 8) & 0xff00L;
		ret |= (buffer[offset + 2] << 16) & 0xff0000L;
		ret |= (buffer[offset + 3] << 24) & 0xff000000L;
		return Long.toHexString(ret);
	}
	
	
	/**
	@param buffer 字节数组缓冲区
	@param offset 偏移量
	@return 返回有符号整形的十进制字符串
	*/	
	public static String toSignedIntString(byte[] buffer, int offset) {
		int ret = 0;
		
		ret |= buffer[offset + 0] & 0xff;
		ret |= (buffer[offset + 1] << 8) & 0xff00;
		ret |= (buffer[offset + 2] << 16) & 0xff0000;
		ret |= (buffer[offset + 3] << 24) & 0xff000000;
		return String.valueOf(ret);
	}
	
	/**
	@param buffer 字节数组缓冲区
	@param offset 偏移量
	@return 返回有符号整形
	*/	
	public static int toSignedInt(byte[] buffer, int offset) {
		int ret = 0;
		
		ret |= buffer[offset + 0] & 0xff;
		ret |= (buffer[offset + 1] << 8) & 0xff00;
		ret |= (buffer[offset + 2] << 16) & 0xff0000;
		ret |= (buffer[offset + 3] << 24) & 0xff000000;
		return ret;
	}
	
	/**
	@param buffer 字节数组缓冲区
	@param offset 偏移量
	@return 返回日期的十进制字符串
	*/
	public static String toDateString(byte[] buffer, int offset) {
		// Fields are separated by "/" here, while BtoA.toDateString uses "-". Month and day print
		// as signed bytes without padding.
		short year = 0;
		year |= (buffer[offset + 0] & 0xff);
		year |= ((buffer[offset + 1] << 8) & 0xff00);
		return (year + "/" + buffer[offset + 2] + "/" + buffer[offset + 3]);
	}
	
	/**
	@param buffer 字节数组缓冲区
	@param offset 偏移量
	@return 返回时间的十进制字符串
	*/	
	public static String toTimeString(byte[] buffer, int offset) {
		return (buffer[offset] + ":" + buffer[offset + 1] + ":" + buffer[offset + 2]);
	}	
	
	/**
	@param buffer 字节数组缓冲区
	@param offset 偏移量	
	@param length 字符串长度
	@return 返回字符串
	*/	
	public static String toStringString(byte[] buffer, int offset, int length) {
		// Stops at the first zero byte or after length bytes.
		int i = 0;
		
		for (i = 0; i < length; i++) {
			//检查字符串结束标志
			if (buffer[offset + i] == 0) {
				break;
			}
		}
		
		/*什么都没有传入*/
		if (i == 0) {
			return "";
		}
		
		String retStr = null;
		
		try {
			// Decodes as GB2312. If that charset is unavailable, the method returns null, not "".
			retStr = new String(buffer, offset, i,"GB2312");	//用GB2312转换
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return retStr;
	}	
		
	
	//将字节转化为十六进制表示
	private static String byte2HexString(byte b) {
		int    ret = 0;

		ret |= (b & 0xff);
		String s = Integer.toString(ret >>> 4, 16);
		s += Integer.toString(ret & 0xf, 16);
		return s;
	}

	/**
	@param data 字节数组缓冲区
	@param offset 偏移量	
	@return 返回十六进制字符串，用于开发测试。
	*/	
	public static String toHexString(byte[] data, int offset) {
		// Unlike BtoA.toHexString, this dumps every byte from offset to the end of the array.
		StringBuffer strBuf = new StringBuffer(512);

		for (int i = 0; i < data.length - offset; i++) {
			if (i % 16 == 0 && i != 0) {
				strBuf.append("\n");
			} else if (i % 8 == 0 && i != 0) {
				strBuf.append("\t\t");
			}

			strBuf.append(byte2HexString(data[i + offset]));
			strBuf.append("  ");
		}

		return strBuf.toString();
	}
}
