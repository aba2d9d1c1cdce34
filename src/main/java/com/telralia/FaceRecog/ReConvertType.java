package com.telralia.FaceRecog;

/**
 * 类型转换(主程序发包)
 */
public class ReConvertType {

	/**
	 * 将字符串转化成BYTE类型后放在给定缓冲区给定位置上 
	 * @param str
	 * @param array
	 * @param offset
	 * @throws NumberFormatException
	 */
	public static void toByteBinary(String str, byte[] array, int offset)
			throws NumberFormatException {
		int val  = 0 ;
		if (str == null)
		{
			val  = 0;
		}
		else if (str.length() == 0)
		{
			val  = 0;
		}
		else
		{
			val = Integer.parseInt(str); 
		}
		// Null or empty writes 0, and a non-numeric string throws. Only the low 8 bits are kept:
		// "300" (0x12C) writes 0x2C.
		array[offset] = (byte) (val & 0xFF);
	}

	/**
	 * 将SHORT类型转化成BYTE类型后放在给定缓冲区给定位置上 
	 * @param val
	 * @param array
	 * @param offset
	 */
	public static void toByteBinary(short val, byte[] array, int offset) {
		array[offset] = (byte) (val & 0xFF);
	}
	
	
	/**
	 * 将给定数据转化成十六进制数据(BYTE型)存放到指定缓冲区位置 
	 * @param str
	 * @param array
	 * @param offset
	 */
	public static void toByteHexBinary(String str, byte[] array, int offset) {
		int val  = 0 ;
		if (str == null)
		{
			val  = 0;
		}
		else if (str.length() == 0)
		{
			val  = 0;
		}
		else
		{
			val = Integer.parseInt(str,16); 
		}
		
		// Parsed as hex: "1F" writes 0x1F, and "1FF" keeps only 0xFF.
		array[offset] = (byte) val;
	}
	

	/**
	 * 将字符串数据转化成SHORT类型数据，并将高八位和低八位交换 存放到指定缓冲区 
	 * @param str
	 * @param array
	 * @param offset
	 */
	public static void toShortBinary(String str, byte[] array, int offset) {
		int val  = 0 ;
		if (str == null)
		{
			val  = 0;
		}
		else if (str.length() == 0)
		{
			val  = 0;
		}
		else
		{
			val = Integer.parseInt(str); 
		}
		
		// Low byte first: "258" (0x102) writes 0x02 then 0x01.
		array[offset] = (byte) (val & 0xFF);
		array[offset + 1] = (byte) ((val >>> 8) & 0xFF);
	}
	
	/**
	 * 将INT类型数据转化成SHORT类型数据，并将高八位和低八位交换 存放到指定缓冲区
	 * @param val
	 * @param array
	 * @param offset
	 */
	public static void toShortBinary(int val, byte[] array, int offset) {		
		// Low byte first: 0xb75a writes 0x5a then 0xb7. Bits above 16 are dropped.
		array[offset] =  (byte) (val & 0xFF);
		array[offset + 1] = (byte) ((val >>> 8) & 0xFF);
	}
	
	/**
	 * 将十六进制数据的SHORT类型转换成SHORT类型数据，并将高八位和低八位交换存放到指定缓冲区 
	 * @param str
	 * @param array
	 * @param offset
	 */
	public static void toShortHexBinary(String str, byte[] array, int offset) {
		int val  = 0 ;
		if (str == null)
		{
			val  = 0;
		}
		else if (str.length() == 0)
		{
			val  = 0;
		}
		else
		{
			val = Integer.parseInt(str,16); 
		}
		
		array[offset] =  (byte) (val & 0xFF);
		array[offset + 1] = (byte) ((val >>> 8) & 0xFF);
	}
	

	
	/**
	 * 将符串数据转化成INT类型，并将高八位和低八位交换，存放到指定缓冲区 
	 * @param str
	 * @param array
	 * @param offset
	 */
	public static void toIntBinary(String str, byte[] array, int offset) {
		// Parsed as long, so unsigned 32-bit values up to 4294967295 are accepted. Bits above 32
		// are dropped.
		long val ;
		if (str == null)
		{
			val  = 0;
		}
		else if (str.length() == 0)
		{
			val  = 0;
		}
		else
		{
			val = Long.parseLong(str); 
		}
	
		
		array[offset] =  (byte) ((val & 0xFF));
		array[offset + 1] = (byte) ((val >>> 8) & 0xFF);
		array[offset + 2] = (byte) ((val >>> 16) & 0xFF);
		array[offset + 3] = (byte) ((val >>> 24) & 0xFF);
	}
	
	/**
	 * 将整型数据交换高八位和低八位，并将结果存放到指定缓冲区
	 * @param val
	 * @param array
	 * @param offset
	 */
	public static void toIntBinary(int val , byte[] array, int offset) { 
		
		array[offset] =  (byte) (val & 0xFF);
		array[offset + 1] = (byte) ((val >>> 8) & 0xFF);
		array[offset + 2] = (byte) ((val >>> 16) & 0xFF);
		array[offset + 3] = (byte) ((val >>> 24) & 0xFF);

	}

	/**
	 * 将ISO-8859-1编码格式的字符串存放到指定缓冲区
	 * @param str
	 * @param length
	 * @param array
	 * @param offset
	 */
	public static void toISOStringBinary(String str, int length, byte[] array,
			int offset) { 
		// Chars above 0xFF lose their high byte. array needs room for the larger of str.length()
		// and length from offset.
		int len = str == null ? 0 : str.length();
		
		for (int i = 0; i < len; i++) {
			char c = str.charAt(i);			
			array[offset + i] = (byte) (c & 0xFF);
		}
		for (int i = 0; i < length - len; i++) {
			array[offset + len + i] = 0 ;
		}
	}
	
	
	/**
	 * 将长整型数据的高八位和低八位交换，并将结果存放到指定缓冲区
	 * @param val
	 * @param array
	 * @param offset
	 */
	public static void longToIntBinary(long val, byte[] array, int offset) { 
		
		// Only the low 32 bits are written, low byte first.
		array[offset] =  (byte) (val & 0xFF);
		array[offset + 1] = (byte) ((val >>> 8) & 0xFF);
		array[offset + 2] = (byte) ((val >>> 16) & 0xFF);
		array[offset + 3] = (byte) ((val >>> 24) & 0xFF);

	}
	
}
