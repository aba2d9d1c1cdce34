/*
 * Keeps one TCP connection to the server alive on its own thread and reconnects whenever the
 * reader reports failure. While no socket exists, run calls reConnect, which retries until a
 * socket, an output stream and a started MsgThread all exist. After that, run checks MsgThread's
 * isException every 15 seconds. On failure it closes the socket, releases the reader, re-arms flag
 * and loops back to reConnect. The applet writes its requests through getOutputStream.
 */
package com.telralia.FaceRecog;

import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.net.Socket;

/**
 * 与CISPlug连接的SOCKET的连接管理
 * 
 * 
 */
public class LinkServer extends Thread {
	private Socket clientSocket;

	private String IPAddress;

	private int port;

	/**
	 * Read timeout in milliseconds. MsgThread treats a timeout as an idle connection and keeps
	 * reading.
	 */
	private final int TIMEOUT_LIMIT = 80000;

	public MsgThread recThread;

	private DataOutputStream out;
	
	private SocketClientApplet mainClassInstance;

	/**
	 * While true, reConnect keeps trying. A successful connect clears it, and teardown in run sets
	 * it again; without that reset, reConnect would return at once.
	 */
	private boolean flag = true;

	public LinkServer(SocketClientApplet instance, String IP, int port) {
		this.port = port;
		IPAddress = IP;
		mainClassInstance = instance;
	}

	public void run() {
		while (true) {
			if (clientSocket == null) {
				reConnect();
			} else {
				if (recThread != null && recThread.getIsException()) {
					// 当点出现异常
					try {
						// 关闭SOCKET
						clientSocket.close();
						clientSocket = null;
						out = null;
						// 将收消息线程资源释放
						recThread.destroyRes();
						recThread = null;

						flag = true;
						Thread.sleep(3000);
						
						continue;
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				else
				{
					while (true) {
						String threadName = Thread.currentThread().getName();
						if(getName().equals(threadName))
						{
								try {
									Thread.sleep(15000);
									break;
								}
								catch(Exception s) {
									s.printStackTrace();
								}
						}					
					}
				}
			}
		}
	}

	private void reConnect() {
		 String threadName;
		 while (flag) {
			try {
				while(true) {
					threadName = Thread.currentThread().getName();
					
					if(getName().equals(threadName)) {						
						try {
							// Each attempt first waits 2 s, and a failed attempt sleeps another 2
							// s, so retries come about 4 s apart.
							Thread.sleep(2000);
						}catch(Exception s) {
							s.printStackTrace();
							continue;
						} 
					
						clientSocket = new Socket(IPAddress, port);
						clientSocket.setSoTimeout(TIMEOUT_LIMIT);
						out = new DataOutputStream(new BufferedOutputStream(clientSocket.getOutputStream()));
						recThread = new MsgThread(clientSocket,mainClassInstance);						
						recThread.start();
						flag = false;
						break;
					}					
				}
			}catch (Exception e) {

				// Drops whatever the failed attempt had built, so the next attempt starts from a
				// fresh socket and reader.
				if (recThread != null) {
					recThread.destroyRes();
					recThread = null;
				}

				try {
					if (clientSocket != null) {
						// 当为网络掉线，连接已加载但无法连接服务器时需要关闭SOCKET
						clientSocket.close();
					}
					Thread.sleep(2000);
				} catch (Exception i) {
					i.printStackTrace();
				}
				clientSocket = null;
				e.printStackTrace();

			}
		}
	}

	/**
	 * 取得服务器OutputStream流
	 * 
	 * @return
	 */
	public DataOutputStream getOutputStream() {
		// Null while disconnected, so callers that write to it then get a NullPointerException.
		return out;
	}

	/**
	 * 取得与服务器相连的SOCKET
	 * 
	 * @return
	 */
	public Socket getSocket() {
		return clientSocket;
	}

	/**
	 * 设置与服务器相连的SOCKET
	 * 
	 * @param tmpSocket
	 */
	public void setSocket(Socket tmpSocket) {
		clientSocket = tmpSocket;
	}

}
