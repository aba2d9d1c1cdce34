/*
 * Fills the 9-byte header that starts each outgoing message: command, source 1, device type,
 * target 1, then body length and check code as two-byte fields, and message type 1.
 */
package com.telralia.FaceRecog;

public class MyMsg {
	
	
	/**************************** 消息定义，定义消息的包头字节数 *****************************/
	public static final short MSG_HEAD_LENGTH = 9 ;
	
	public static void makeMsgHead ( byte[] buffer, short  cmdType, int devType , short  packageLen )
	{	
		ReConvertType.toByteBinary(cmdType, buffer, 0);
		//消息来源 
		buffer [1]=0x01;
			
		ReConvertType.toByteBinary((short)(devType & 0xFF), buffer, 2) ;
		//消息目标 1为主要进程
		buffer [3]=0x01;
		ReConvertType.toShortBinary(packageLen, buffer, 4);
		ReConvertType.toShortBinary(LetterSetting.CHECK_CODE, buffer, 6);	
		//消息类型  2为协商态数据
		buffer [8]=0x01;
	}
	

}
