/*
 * Reads framed messages from one socket on its own thread and passes capture results to the
 * applet. The first pass of run sends a login message. Each loop then reads a 9-byte header,
 * checks its check-code bytes and body length, reads the body and switches on the command byte;
 * only capture notifications are acted on. Failures are reported through isException, which the
 * owning LinkServer polls, calling destroyRes and reconnecting in response.
 */
package com.telralia.FaceRecog;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;

class MsgThread extends Thread {
	/**
	 * Volatile because this reader thread writes it while the LinkServer thread reads it.
	 */
	private volatile boolean isException = false;
	private boolean flag = true;

	public boolean getIsException() {
		return isException;
	}

	/**
	 * Closing the socket makes a read blocked in run throw, which ends run through its catch and
	 * finally blocks. If connectOne is already null, the failed close sets isException instead.
	 */
	public void destroyRes() {
		try {
			connectOne.close();
			connectOne = null;
			flag = false;
		} catch (Exception e) {
			isException = true;
		}
	}

	/**
	 * 将一个字节的byte类型转化成一个short类型
	 * 
	 * @param b
	 *            一个字节类型
	 * @return 一个无符号的Short类型
	 */
	public short getShortValue(byte b) {
		// The 0xff mask turns a signed byte such as 0xb7 (-73) into 183, so it compares equal to
		// 0xb7.
		short result = 0;
		result |= b & 0xff;
		return result;
	}

	/**
	 * Reads length bytes into b, joining the pieces that TCP may hand them over in. It gives fewer
	 * only at the end of the stream.
	 */
	private int readFull(byte[] b, int length) throws IOException {
		int count = 0;
		while (count < length) {
			int read = in.read(b, count, length - count);
			if (read == -1) {
				break;
			}
			count += read;
		}
		return count;
	}

	private Socket connectOne;
	private DataInputStream in;
	private DataOutputStream out;
	private byte[] buffer;

	private byte[] headBuffer;

	private int packageSize;

	private SocketClientApplet mainClass;
	/**
	 * Reset only when it passes 3, never on a good message, so failures add up over the life of
	 * the connection.
	 */
	private int readExpCount = 0; // 读操作失败次数
	private final int HEAD_LENGTH = 9;

	public MsgThread(Socket connectSocket,SocketClientApplet instance) throws IOException {
		// 取得用于连接的SOCKET
		connectOne = connectSocket;
		// 输入流
		in = new DataInputStream(new BufferedInputStream(connectOne.getInputStream()));
		out =  new DataOutputStream(new BufferedOutputStream(connectOne.getOutputStream()));
		
		mainClass = instance;
	}

	public DataOutputStream getOutputStream() {
		return out;
	}
	
    /**
     * The 34-byte login carries 0x01 in its first two body bytes, and the other 23 body bytes are
     * zero. A failed write is only printed, and reading goes on regardless.
     */
    public void sendLogin() 
    {
    	byte[] BufferHead = new byte[MyMsg.MSG_HEAD_LENGTH ];
    	MyMsg.makeMsgHead(BufferHead,  LetterSetting.LOGIN_CMD, 
    			LetterSetting.WEBMONAPPLET_DEVICETYPE  , LetterSetting.LOGIN_CMD_SIZE);

    	byte[] loginBuffer = new byte[LetterSetting.LOGIN_CMD_SIZE + MyMsg.MSG_HEAD_LENGTH];
    	for (int i = 0; i < MyMsg.MSG_HEAD_LENGTH ; i++) {
    		loginBuffer[i] = BufferHead[i];
    	} 
 
    	loginBuffer[MyMsg.MSG_HEAD_LENGTH] = 0x01;
    	loginBuffer[MyMsg.MSG_HEAD_LENGTH + 1] = 0x01;
    	try {
    		out.write(loginBuffer, 0, loginBuffer.length);
    		out.flush();
    	}catch (Exception e) {
    		e.printStackTrace();
    	}
    }

	public void run() {
		// 从SOCKET中读取数据		
		try {	
			boolean isSuccess = false;
			while (true) {
				// isSuccess limits the login to once per MsgThread, and LinkServer creates one
				// MsgThread per socket.
				if(connectOne.isConnected() && !isSuccess)
				{
					sendLogin();
					isSuccess = true;
				}

				// 预先创建一个包头缓冲
				headBuffer = new byte[HEAD_LENGTH];	
				long count = -1 ;
				// 开始读包头数据
				try {
					// Fewer than 9 bytes come back only at the end of the stream.
					count =	readFull(headBuffer, HEAD_LENGTH);
					
				}catch (SocketTimeoutException e) {
					// Silence alone never ends the thread: the stream is wrapped anew and the
					// header read is retried.
					headBuffer = null;
					in = new DataInputStream(new BufferedInputStream(connectOne.getInputStream()));
					
					continue;
				}				
				
				// 比较所读取包头内容
				if (count == -1 || count != HEAD_LENGTH) {
					// A short header means the stream has ended. The fourth such failure sets
					// isException, and LinkServer then tears the connection down.
					headBuffer = null;
					readExpCount++;
					if (readExpCount > 3) {
						readExpCount = 0;
						isException = true;
					}
					continue;
				}				
				else
				{
					// makeMsgHead writes CHECK_CODE low byte first, so a valid header has 0x5a at
					// byte 6 and 0xb7 at byte 7. A header that fails the check is dropped, and the
					// next 9 bytes are read as a new header.
					short check1 = getShortValue(headBuffer[6]);
					short check2 = getShortValue(headBuffer[7]);
					if ( !(check1 == 0x5a && check2  == 0xb7))
					{
						//检验码不正确
						headBuffer = null;
						continue;
					}	
					
					// 取得数据包长度
					
					getShortValue(headBuffer[1]);
					packageSize = ConvertType.toUnsignedShort(headBuffer, 4);
					// A body of 0 to 503 bytes keeps the whole message within 512 bytes: 503 + 9 =
					// 512 passes, while 504 is skipped.
					if (packageSize < 0 || packageSize > LetterSetting.MAX_LETTER_LENGTH - HEAD_LENGTH) {
						// 包长度不正确
						headBuffer = null;
						continue;
					}
					// 读取包体
					// 包体内容的缓冲
					buffer = new byte[packageSize];
					int readSize =  readFull(buffer, packageSize);						
					if (readSize != packageSize) {
						headBuffer = null;
						buffer = null;
						continue;
					}

					// 根据读取到数据的不同作出不同的响应动作
					short cmdType = getShortValue(headBuffer[0]);
					switch (cmdType) {
						case LetterSetting.CMD_CAPTURE_NOTIFY:{
							// The body holds two 4-byte ids at offsets 0 and 4 and a 1-byte result
							// at offset 8. msgHandler runs on this reader thread.
							if (buffer.length < 9) {
								break;
							}
							long webClientFlowID =ConvertType.toUnsignedLong(buffer,0) ;	
							long flowID =ConvertType.toUnsignedLong(buffer,4) ;	
							short result =ConvertType.toUnsignedByte(buffer,8) ;		
							mainClass.msgHandler(LetterSetting.CMD_CAPTURE_NOTIFY,webClientFlowID,flowID,result);
						}
							break;
					}
	
				}
				// 销毁所有的缓冲区		
				headBuffer = null;
				buffer = null;
			}
		} catch (Exception e) {
			// Any exception here ends run; the finally block then closes the socket, so LinkServer
			// must reconnect.
			readExpCount++;
			headBuffer = null;
			buffer = null;
			isException = true;

			if (readExpCount > 3) {
				readExpCount = 0;
				e.printStackTrace();
			}
		}finally{
			// 销毁所有的资源
			try {
				if (in != null) {
					out.close();
				}
				if (in != null) {
					out.close();
				}
				if (connectOne != null) {
					connectOne.close();
				}
			}catch (Exception ex) {
				ex.printStackTrace();
			}
			in = null;
			// Once run has ended, getOutputStream returns null.
			out = null;
			connectOne = null;
	}		
		
	}

}
