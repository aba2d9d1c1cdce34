/*
 * Stand-in for sun.io.CharToByteConverter, a JDK class that today's JDK no longer has. It holds
 * only the two members AtoB calls and hands the work on to java.nio.charset.
 */
package sun.io;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;

public class CharToByteConverter {
	private final Charset charset;

	private CharToByteConverter(Charset charset) {
		this.charset = charset;
	}

	public static CharToByteConverter getConverter(String encoding)
			throws UnsupportedEncodingException {
		try {
			return new CharToByteConverter(Charset.forName(encoding));
		} catch (IllegalArgumentException e) {
			throw new UnsupportedEncodingException(encoding);
		}
	}

	/**
	 * Encodes every char; a char the charset cannot map throws.
	 */
	public byte[] convertAll(char[] input) throws CharacterCodingException {
		CharsetEncoder encoder = charset.newEncoder();
		ByteBuffer encoded = encoder.encode(CharBuffer.wrap(input));
		byte[] bytes = new byte[encoded.remaining()];
		encoded.get(bytes);
		return bytes;
	}
}
