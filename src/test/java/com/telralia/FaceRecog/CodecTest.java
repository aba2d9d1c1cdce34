/*
 * Tests the byte codecs: AtoB and ReConvertType write field values into packet buffers, and BtoA
 * and ConvertType read packet bytes back as numbers or text. Each test builds its own buffer, so
 * the tests share no state and can run in any order. The helpers bytes and field are also imported
 * by HeaderTest and SocketClientAppletTest to build the packets they expect.
 */
package com.telralia.FaceRecog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

/**
 * Field values to packet bytes (AtoB, ReConvertType) and packet bytes back to values (BtoA,
 * ConvertType).
 */
public class CodecTest {

	/**
	 * Casts each int to byte and keeps its low 8 bits, so expected arrays can be written as
	 * unsigned hex; for example, 0xff becomes the byte -1.
	 */
	static byte[] bytes(int... values) {
		byte[] result = new byte[values.length];
		for (int i = 0; i < values.length; i++) {
			result[i] = (byte) values[i];
		}
		return result;
	}

	/** A buffer whose bytes are all 0x55, so any byte that was not written shows. */
	static byte[] field(int length) {
		byte[] buf = new byte[length];
		Arrays.fill(buf, (byte) 0x55);
		return buf;
	}

	@Test
	public void numbersAreWrittenLowByteFirst() {
		byte[] buf = field(4);
		// Decimal 4660 is 0x1234, so it lands as 34 12, and 0xb75a lands as 5a b7 at offset 2.
		AtoB.toShortBinary("4660", buf, 0);
		ReConvertType.toShortBinary(0xb75a, buf, 2);
		assertArrayEquals(bytes(0x34, 0x12, 0x5a, 0xb7), buf);
		// 4294967295 is 2^32 - 1, the largest unsigned 32-bit value, so all four bytes become
		// 0xff.
		AtoB.toIntBinary("4294967295", buf, 0);
		assertArrayEquals(bytes(0xff, 0xff, 0xff, 0xff), buf);
		ReConvertType.toIntBinary(0x12345678, buf, 0);
		assertArrayEquals(bytes(0x78, 0x56, 0x34, 0x12), buf);
		// Only the low 32 bits are written: 0x100000102 drops bit 32 and leaves 0x00000102, which
		// is written as 02 01 00 00.
		ReConvertType.longToIntBinary(0x100000102L, buf, 0);
		assertArrayEquals(bytes(0x02, 0x01, 0x00, 0x00), buf);
	}

	@Test
	public void decimalTextKeepsItsLow8BitsAndNullOrEmptyWritesZero() {
		byte[] buf = field(8);
		// 300 is 0x12c, and both writers keep only the low byte, 0x2c = 44.
		AtoB.toByteBinary("300", buf, 0);
		ReConvertType.toByteBinary("300", buf, 1);
		// A null short and an empty int write zero bytes at 2–3 and 4–7, so no 0x55 is left
		// anywhere in the buffer.
		AtoB.toShortBinary((String) null, buf, 2);
		ReConvertType.toIntBinary("", buf, 4);
		assertArrayEquals(bytes(44, 44, 0, 0, 0, 0, 0, 0), buf);
	}

	@Test
	public void hexTextAndFloatBits() {
		byte[] buf = field(3);
		// Hex "1FF" is 0x1ff, and only its low byte 0xff fits the one-byte field.
		ReConvertType.toByteHexBinary("1FF", buf, 0);
		AtoB.toShortHexBinary("1234", buf, 1);
		assertArrayEquals(bytes(0xff, 0x34, 0x12), buf);
		buf = field(8);
		// These are the IEEE 754 single-precision bit patterns: 1.0 is 0x3f800000 and -2.5 is
		// 0xc0200000, each stored low byte first.
		AtoB.toFloatBinary("1.0", buf, 0);
		AtoB.toFloatBinary("-2.5", buf, 4);
		assertArrayEquals(bytes(0x00, 0x00, 0x80, 0x3f, 0x00, 0x00, 0x20, 0xc0), buf);
	}

	@Test
	public void textIsZeroFilledToItsField() {
		byte[] buf = field(10);
		// "AB" fills two of the four field bytes and the rest are zeroed; the 0x55 left at offsets
		// 4 and 9 shows that nothing is written past the field.
		ReConvertType.toISOStringBinary("AB", 4, buf, 0);
		AtoB.toStringBinary("AB", 4, buf, 5);
		assertArrayEquals(bytes(0x41, 0x42, 0, 0, 0x55, 0x41, 0x42, 0, 0, 0x55), buf);
	}

	@Test
	public void chineseTextIsWrittenAsGb2312() {
		byte[] buf = field(8);
		// The two chars take four GB2312 bytes, and the 6-byte field pads them with two zeros;
		// offsets 0 and 7 keep 0x55.
		AtoB.toStringBinary("中文", 6, buf, 1);
		assertArrayEquals(bytes(0x55, 0xd6, 0xd0, 0xce, 0xc4, 0, 0, 0x55), buf);
		// A char that GB2312 lacks makes the conversion fail, and nothing is written.
		AtoB.toStringBinary("中€", 6, buf, 1);
		// The buffer still holds the bytes from the previous write.
		assertArrayEquals(bytes(0x55, 0xd6, 0xd0, 0xce, 0xc4, 0, 0, 0x55), buf);
	}

	@Test
	public void sameBytesReadAsUnsignedAndSigned() {
		// All-ones bytes read as 255, 65535 and 4294967295 when unsigned and as -1 when signed;
		// the ...String methods return the same values as decimal text.
		byte[] ones = bytes(0xff, 0xff, 0xff, 0xff);
		assertEquals(255, BtoA.toUnsignedByte(ones, 0));
		assertEquals("-1", BtoA.toSignedByteString(ones, 0));
		assertEquals(65535, BtoA.toUnsignedShort(ones, 0));
		assertEquals(-1, BtoA.toSignedShort(ones, 0));
		assertEquals(4294967295L, BtoA.toUnsignedInt(ones, 0));
		assertEquals("-1", BtoA.toSignedIntString(ones, 0));
		assertEquals("255", ConvertType.toUnsignedByteString(ones, 0));
		assertEquals(-1, ConvertType.toSignedByte(ones, 0));
		assertEquals(65535, ConvertType.toUnsignedShort(ones, 0));
		assertEquals("-1", ConvertType.toSignedShortString(ones, 0));
		assertEquals(4294967295L, ConvertType.toUnsignedLong(ones, 0));
		assertEquals(-1, ConvertType.toSignedInt(ones, 0));

		byte[] value = bytes(0x78, 0x56, 0x34, 0x12);
		// The first two bytes, 78 56, read low byte first give 0x5678 = 22136, and all four give
		// 0x12345678 = 305419896.
		assertEquals("22136", BtoA.toUnsignedShortString(value, 0));
		assertEquals(305419896, BtoA.toSignedInt(value, 0));
		assertEquals("305419896", ConvertType.toUnsignedIntString(value, 0));
		assertEquals("1.0", BtoA.toFloatString(bytes(0x00, 0x00, 0x80, 0x3f), 0));
	}

	@Test
	public void dateAndTimeText() {
		// The year takes two bytes, 0x07d9 = 2009, followed by one byte each for month, day, hour,
		// minute and second.
		byte[] buf = bytes(0xd9, 0x07, 12, 17, 10, 5, 9);
		assertEquals("2009-12-17", BtoA.toDateString(buf, 0));
		assertEquals("2009/12/17", ConvertType.toDateString(buf, 0));
		// The time starts at offset 4, and its fields are not zero-padded, so minute 5 prints as
		// "5".
		assertEquals("10:5:9", ConvertType.toTimeString(buf, 4));
		assertEquals("2009-12-17 10:5:9", BtoA.toDateTimeString(buf, 0));
	}

	@Test
	public void stringsStopAtTheFirstZeroByte() {
		byte[] buf = bytes(0xd6, 0xd0, 0xce, 0xc4, 0, 0x41);
		// A length of 6 stops at the zero byte at index 4; a length of 2 decodes only the first
		// GB2312 pair.
		assertEquals("中文", ConvertType.toStringString(buf, 0, 6));
		assertEquals("中", ConvertType.toStringString(buf, 0, 2));
		// Offset 4 is itself a zero byte, so the result is empty.
		assertEquals("", ConvertType.toStringString(buf, 4, 2));
		assertEquals("AB", BtoA.toStringString(bytes(0x41, 0x42, 0, 0x43), 0, 4));
	}

	@Test
	public void addressText() {
		// Offset 1 skips the leading 0, and each byte prints as unsigned decimal, so 0xff prints
		// as 255, not -1.
		assertEquals("127.0.0.255", BtoA.toIPAddressString(bytes(0, 127, 0, 0, 255), 1));
		assertEquals("00-1a-2b-3c-4d-ff",
				BtoA.toMacAddressString(bytes(0x00, 0x1a, 0x2b, 0x3c, 0x4d, 0xff), 0));
	}

	@Test
	public void hexText() {
		byte[] buf = new byte[17];
		buf[0] = 0x0a;
		buf[1] = (byte) 0xff;
		buf[16] = 0x01;
		// Each byte prints as two lowercase hex digits and two spaces, with two tabs after the
		// eighth byte and a newline after the sixteenth.
		assertEquals("0a  ff  00  00  00  00  00  00  \t\t00  00  00  00  00  00  00  00  \n01  ",
				ConvertType.toHexString(buf, 0));
		// BtoA dumps 32 bytes more than the size at index 4 of the whole buffer.
		buf = new byte[36];
		buf[4] = 2;
		// Index 4 holds 2, so BtoA counts 32 + 2 = 34 bytes, which is the 36-byte buffer less
		// offset 2; its text is expected to match ConvertType's.
		assertEquals(ConvertType.toHexString(buf, 2), BtoA.toHexString(buf, 2));
		assertEquals("ff", BtoA.toByteHexString(bytes(0xff), 0));
		// Multi-byte values are read low byte first and printed high byte first, with no prefix.
		assertEquals("b75a", ConvertType.toShortHexString(bytes(0x5a, 0xb7), 0));
		assertEquals("12345678", BtoA.toIntHexString(bytes(0x78, 0x56, 0x34, 0x12), 0));
		// Each char becomes two hex digits after a "0x" prefix, and toStringHex turns that text
		// back into chars.
		assertEquals("0x4142", AtoB.toHexString("AB"));
		assertEquals("AB", AtoB.toStringHex("0x4142"));
	}
}
