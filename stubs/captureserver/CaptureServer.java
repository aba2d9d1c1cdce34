/*
 * Stand-in for the face-capture server that SocketClientApplet connects to. It drives no camera
 * and takes no photo: it prints each packet it gets and answers each capture request with a
 * capture notice whose result is 1.
 */
package captureserver;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;

import com.telralia.FaceRecog.ConvertType;
import com.telralia.FaceRecog.LetterSetting;
import com.telralia.FaceRecog.MyMsg;
import com.telralia.FaceRecog.ReConvertType;

public class CaptureServer {
	private static final short CAPTURE_NOTIFY_SIZE = 9;

	/** Running count of captures, from 1; sent as flowID. */
	private static long captures = 0;

	/**
	 * Listens on the port given as the argument (default 20001) and serves one connection after
	 * another.
	 */
	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 20001;
		ServerSocket server = new ServerSocket(port);
		System.out.println("listening on port " + port);
		while (true) {
			Socket link = server.accept();
			System.out.println("connected: " + link.getRemoteSocketAddress());
			try {
				serve(link);
			} catch (IOException e) {
				System.out.println("link closed");
			}
			link.close();
		}
	}

	/**
	 * Reads packets, each a 9-byte header and a body of the header's size, until the link ends.
	 */
	private static void serve(Socket link) throws IOException {
		DataInputStream in = new DataInputStream(link.getInputStream());
		OutputStream out = link.getOutputStream();
		byte[] head = new byte[MyMsg.MSG_HEAD_LENGTH];
		while (true) {
			in.readFully(head);
			byte[] body = new byte[ConvertType.toUnsignedShort(head, 4)];
			in.readFully(body);
			short command = ConvertType.toUnsignedByte(head, 0);
			if (command == LetterSetting.LOGIN_CMD) {
				System.out.println("login: device type " + ConvertType.toUnsignedByte(head, 2));
			} else if (command == LetterSetting.CMD_CAPTURE_REQ) {
				int webClientID = ConvertType.toSignedInt(body, 4);
				System.out.println("capture request: visitorNo " + ConvertType.toSignedInt(body, 0)
						+ ", webClientID " + webClientID);
				byte[] notice = new byte[MyMsg.MSG_HEAD_LENGTH + CAPTURE_NOTIFY_SIZE];
				// The server has no device type of its own; the applet does not read this byte.
				MyMsg.makeMsgHead(notice, LetterSetting.CMD_CAPTURE_NOTIFY, 0, CAPTURE_NOTIFY_SIZE);
				ReConvertType.toIntBinary(webClientID, notice, MyMsg.MSG_HEAD_LENGTH);
				ReConvertType.longToIntBinary(++captures, notice, MyMsg.MSG_HEAD_LENGTH + 4);
				ReConvertType.toByteBinary((short) 1, notice, MyMsg.MSG_HEAD_LENGTH + 8);
				out.write(notice);
				out.flush();
				System.out.println("capture notice: webClientFlowID " + webClientID + ", flowID "
						+ captures + ", result 1");
			} else {
				System.out.println("packet: command " + command + ", body " + body.length + " bytes");
			}
		}
	}
}
