/*
 * Browser applet that starts a LinkServer connection to the host its code was loaded from, on port
 * 20001. Page scripts send capture requests through it, and capture results are passed on to the
 * page's JavaScript function CaptureMsg.
 */
package com.telralia.FaceRecog;

import java.applet.Applet;

import netscape.javascript.JSObject;

public class SocketClientApplet extends Applet {

	private static final long serialVersionUID = -4100704315197179688L;

	// 创建socketclient通讯

	private String serverName;
	private int serverPort;

	public LinkServer linkThread;

	public void init() {

		serverPort = 20001; //服务端口
	}

	/**
	 * Called on MsgThread's reader thread; the numeric values are boxed into the argument array
	 * for the script call.
	 */
	public void msgHandler(int msgType, long webClientFlowID, long flowID,short result) {
		JSObject.getWindow(this).call("CaptureMsg", new Object[]{msgType,webClientFlowID,flowID,result});

	}

	public void start() {
		try {

			// 创建Socket通讯线程对象
			linkThread = new LinkServer(this, getCodeBase().getHost(),
					serverPort);

			linkThread.start();

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
  public void RequestCapture(int visitorNo,int webClientID) 
  {

	byte[] BufferHead = new byte[MyMsg.MSG_HEAD_LENGTH ];
	MyMsg.makeMsgHead(BufferHead,  LetterSetting.CMD_CAPTURE_REQ, 
			  LetterSetting.WEBMONAPPLET_DEVICETYPE   , LetterSetting.CMD_CAPTURE_REQ_SIZE);
	
	
	
	// Holds 17 bytes: the header, then visitorNo at offset 9 and webClientID at offset 13.
	byte[] captureReqBuffer = new byte[LetterSetting.CMD_CAPTURE_REQ_SIZE  + MyMsg.MSG_HEAD_LENGTH];
	for (int i = 0; i < MyMsg.MSG_HEAD_LENGTH; i++) {
		captureReqBuffer[i] = BufferHead[i];
	}
	AtoB.toIntBinary ( visitorNo, captureReqBuffer, MyMsg.MSG_HEAD_LENGTH );
	AtoB.toIntBinary ( webClientID, captureReqBuffer, MyMsg.MSG_HEAD_LENGTH + 4);
	try {
	
		// While disconnected, the stream is null, so this write throws; the request is printed and
		// dropped, not queued.
		linkThread.getOutputStream().write(captureReqBuffer, 0, captureReqBuffer.length);

		linkThread.getOutputStream().flush();

	} catch(Exception e) {
	
		e.printStackTrace();
	}
 }
	public void destroy() {

		try {

			// Closing the socket makes MsgThread's blocked read fail and end its run.
			linkThread.getSocket().close();
			linkThread.setSocket(null);
		} catch (Exception ex) {

			ex.printStackTrace();
		}
		serverName = null;
		
	}

}
