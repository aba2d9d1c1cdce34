/*
 * Stand-in for the browser: the Java plug-in that loads SocketClientApplet, and the page that holds
 * it, whose script asks for captures. It does their part and no more; no window is opened.
 */
package browser;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;

import com.telralia.FaceRecog.SocketClientApplet;

public class Browser {

	/**
	 * Loads the applet from the code base given as the argument (default http://localhost/), then
	 * calls RequestCapture for each line "visitorNo webClientID" read from standard input. At the
	 * end of input it closes the page, which ends the applet's threads.
	 */
	public static void main(String[] args) throws Exception {
		SocketClientApplet applet = open(new URL(args.length > 0 ? args[0] : "http://localhost/"));
		BufferedReader page = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while ((line = page.readLine()) != null) {
			String[] values = line.trim().split("\\s+");
			try {
				applet.RequestCapture(Integer.parseInt(values[0]), Integer.parseInt(values[1]));
			} catch (RuntimeException e) {
				System.err.println("type: visitorNo webClientID");
			}
		}
		applet.stop();
		applet.destroy();
		System.exit(0);
	}

	/**
	 * Does what the plug-in does on loading a page: gives the applet its stub, then init and start.
	 */
	public static SocketClientApplet open(final URL codeBase) {
		SocketClientApplet applet = new SocketClientApplet();
		applet.setStub(new AppletStub() {
			public boolean isActive() {
				return true;
			}

			public URL getDocumentBase() {
				return codeBase;
			}

			public URL getCodeBase() {
				return codeBase;
			}

			public String getParameter(String name) {
				return null;
			}

			public AppletContext getAppletContext() {
				return null;
			}

			public void appletResize(int width, int height) {
			}
		});
		applet.init();
		applet.start();
		return applet;
	}
}
