/*
 * Checks the 9-byte packet header: MyMsg.makeMsgHead writes it, and LetterHead both writes it and
 * parses it back from a buffer at an offset.
 */
package com.telralia.FaceRecog;

import static com.telralia.FaceRecog.CodecTest.bytes;
import static com.telralia.FaceRecog.CodecTest.field;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

public class HeaderTest {

	@Test
	public void makeMsgHeadLaysOutTheHeader() {
		byte[] buf = field(10);
		MyMsg.makeMsgHead(buf, LetterSetting.LOGIN_CMD, 0x104, (short) 300);
		// Device type 0x104 keeps only its low byte, 0x04, at offset 2; size 300 is written as 2c
		// 01; buf[9] keeps 0x55, so exactly 9 bytes are written.
		assertArrayEquals(bytes(0x01, 0x01, 0x04, 0x01, 0x2c, 0x01, 0x5a, 0xb7, 0x01, 0x55), buf);
	}

	private static void assertReadsBack(LetterHead written, byte[] expected) {
		// Writes at offset 2 of an 11-byte buffer, so that a layout that reads or writes from
		// index 0 fails the check.
		byte[] buf = field(2 + LetterHead.SIZE);
		written.ToByteArray(buf, 2);
		assertArrayEquals(expected, Arrays.copyOfRange(buf, 2, buf.length));
		LetterHead read = new LetterHead(buf, 2);
		assertEquals(written.GetCommand(), read.GetCommand());
		assertEquals(written.GetEqNo(), read.GetEqNo());
		// The eq type reads back as an unsigned byte, so the heartbeat's 0x104 comes back as 4.
		assertEquals(written.GetEqType() & 0xff, read.GetEqType());
		assertEquals(written.GetTeqNo(), read.GetTeqNo());
		assertEquals(written.GetSize(), read.GetSize());
		assertEquals(written.GetCheck(), read.GetCheck());
		assertEquals(written.GetResv1(), read.GetResv1());
	}

	@Test
	public void letterHeadReadsBackWhatItWrites() {
		assertReadsBack(LetterHead.CreateLoginLetter(),
				bytes(0x01, 0xff, 0xff, 0xff, 0x00, 0x00, 0x5a, 0xb7, 0x00));
		LetterHead heartBeat = LetterHead.CreateHeartBeat((short) 0x104);
		// A size of -2 is written as fe ff and must read back as the same value.
		heartBeat.SetSize((short) -2);
		assertReadsBack(heartBeat, bytes(0x0a, 0xff, 0x04, 0xff, 0xfe, 0xff, 0x5a, 0xb7, 0x00));
	}
}
