/*
 * Loads the applet through Browser.open and plays the server on port 20001 itself. Standard output
 * is redirected into page, so the page calls that JSObject prints can be asserted. The static
 * fields carry one connection across the tests, which must run in name order: test1 accepts the
 * link that later tests read and write, and test4 replaces it.
 */
package com.telralia.FaceRecog;

import static com.telralia.FaceRecog.CodecTest.bytes;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import browser.Browser;

/**
 * Runs the applet as the browser stand-in loads it, against this test's own server on
 * localhost:20001. The steps follow one page's life, so they run in name order.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SocketClientAppletTest {
	/**
	 * A 9-byte header with size 0x19 = 25, then a 25-byte body that starts with two 1 bytes and is
	 * otherwise zero: 34 bytes in all.
	 */
	private static final byte[] LOGIN = new byte[34];
	static {
		System.arraycopy(bytes(0x01, 0x01, 0x01, 0x01, 0x19, 0x00, 0x5a, 0xb7, 0x01, 0x01, 0x01), 0,
				LOGIN, 0, 11);
	}

	private static final ByteArrayOutputStream page = new ByteArrayOutputStream();
	private static ServerSocket server;
	private static SocketClientApplet applet;
	private static Socket link;

	@BeforeClass
	public static void openPage() throws Exception {
		server = new ServerSocket(20001);
		// Autoflush makes each printed line reach page as soon as it is printed.
		System.setOut(new PrintStream(page, true));
		applet = Browser.open(new URL("http://localhost/"));
	}

	private static void acceptLogin(int timeoutMillis) throws IOException {
		// If the applet does not connect within the timeout, accept throws instead of blocking the
		// test forever.
		server.setSoTimeout(timeoutMillis);
		link = server.accept();
		// Reads fail after 5 s instead of hanging when the applet sends too little.
		link.setSoTimeout(5000);
		assertArrayEquals(LOGIN, read(LOGIN.length));
	}

	private static byte[] read(int length) throws IOException {
		byte[] received = new byte[length];
		new DataInputStream(link.getInputStream()).readFully(received);
		return received;
	}

	private static byte[] notice(int check, int size, int... body) {
		// The size argument goes into the header separately from the body, so a test can send a
		// size that does not match the body; the check at offset 6 is overwritten, so a test can
		// send a wrong one.
		byte[] packet = new byte[MyMsg.MSG_HEAD_LENGTH + body.length];
		MyMsg.makeMsgHead(packet, LetterSetting.CMD_CAPTURE_NOTIFY, 0, (short) size);
		ReConvertType.toShortBinary(check, packet, 6);
		System.arraycopy(bytes(body), 0, packet, MyMsg.MSG_HEAD_LENGTH, body.length);
		return packet;
	}

	@Test
	public void test1StartConnectsAndLogsIn() throws IOException {
		acceptLogin(6000);
	}

	@Test
	public void test2CaptureRequestIsSent() throws IOException {
		applet.RequestCapture(5, 7);
		// Command 0x12, size 8, then visitorNo 5 and webClientID 7 as four-byte ints, low byte
		// first.
		assertArrayEquals(bytes(0x12, 0x01, 0x01, 0x01, 0x08, 0x00, 0x5a, 0xb7, 0x01,
				5, 0, 0, 0, 7, 0, 0, 0), read(17));
	}

	@Test
	public void test3OnlyAValidNoticeReachesThePage() throws Exception {
		ByteArrayOutputStream packets = new ByteArrayOutputStream();
		// All three notices are sent in one write. The first has check 0 and the second has size
		// 5, and neither may reach the page; only the third should produce output.
		packets.write(notice(0x0000, 9, 1, 0, 0, 0, 1, 0, 0, 0, 1));
		packets.write(notice(0xb75a, 5, 2, 0, 0, 0, 2));
		packets.write(notice(0xb75a, 9, 7, 0, 0, 0, 3, 0, 0, 0, 1));
		link.getOutputStream().write(packets.toByteArray());
		awaitPage("CaptureMsg(17, 7, 3, 1)");

		// A notice that reaches the applet in pieces, split inside the header and inside the body.
		byte[] split = notice(0xb75a, 9, 8, 0, 0, 0, 4, 0, 0, 0, 1);
		// Splits the 18 bytes as 4 inside the header, then 8 covering the rest of the header and 3
		// body bytes, then the last 6; the sleeps make each piece arrive separately.
		link.getOutputStream().write(split, 0, 4);
		Thread.sleep(300);
		link.getOutputStream().write(split, 4, 8);
		Thread.sleep(300);
		link.getOutputStream().write(split, 12, 6);
		awaitPage("CaptureMsg(17, 8, 4, 1)");
	}

	private static void awaitPage(String call) throws InterruptedException {
		// Polls for up to 50 × 100 ms = 5 s for any output, then compares the whole buffer, so a
		// missing call or an extra one fails.
		for (int i = 0; i < 50 && page.size() == 0; i++) {
			Thread.sleep(100);
		}
		assertEquals(call + System.getProperty("line.separator"), page.toString());
		page.reset();
	}

	@Test
	public void test4LinkIsRecoveredAfterServerClosesOrResets() throws IOException {
		// Closing the server side must make the applet reconnect and log in again within 25 s.
		link.close();
		acceptLogin(25000);
		// Linger with a zero timeout makes close reset the connection instead of ending it
		// normally.
		link.setSoLinger(true, 0);
		link.close();
		acceptLogin(25000);
	}

	@Test
	public void test5DestroyClosesTheLink() throws IOException {
		applet.destroy();
		// A read of -1 means end of stream, so the applet has closed its side of the link.
		assertEquals(-1, link.getInputStream().read());
	}
}
