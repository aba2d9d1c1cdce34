/*
 * Stand-in for netscape.javascript.JSObject, the browser Java plug-in's bridge to the page's
 * JavaScript. It holds only the two members SocketClientApplet calls: the page's window, and a
 * call of one of its functions, which the stand-in prints on one line of standard output.
 */
package netscape.javascript;

import java.applet.Applet;

public class JSObject {

	private JSObject() {
	}

	/**
	 * The window of the page that holds the applet.
	 */
	public static JSObject getWindow(Applet applet) {
		return new JSObject();
	}

	/**
	 * Prints the call the page receives, e.g. CaptureMsg(17, 7, 1, 1).
	 */
	public Object call(String methodName, Object[] args) {
		StringBuilder line = new StringBuilder(methodName).append('(');
		for (int i = 0; i < args.length; i++) {
			line.append(i == 0 ? "" : ", ").append(args[i]);
		}
		System.out.println(line.append(')'));
		return null;
	}
}
