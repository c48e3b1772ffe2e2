/*
 * Starts one embedded Tomcat for the whole class, serving src/test/webapp at the root context,
 * then fetches JSP pages over HTTP and checks the text they render; start must run before any get
 * call.
 */
package com.cj.random;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Scanner;

import org.apache.catalina.startup.Tomcat;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Renders JSP pages that use the tag through its descriptor in embedded Tomcat.
 */
public class RandomColorTagTest
{
    private static Tomcat tomcat;

    @BeforeClass
    public static void start() throws Exception {
        tomcat = new Tomcat();
        tomcat.setBaseDir(Files.createTempDirectory("tomcat").toString());
        // Port 0 lets the system pick a free port, which get reads back through getLocalPort.
        tomcat.setPort(0);
        tomcat.getConnector();
        tomcat.addWebapp("", new File("src/test/webapp").getAbsolutePath());
        tomcat.start();
    }

    @AfterClass
    public static void stop() throws Exception {
        tomcat.stop();
        tomcat.destroy();
    }

    private static String get(String page) throws Exception {
        URL url = new URL("http://localhost:" + tomcat.getConnector().getLocalPort() + "/" + page);
        // The "\\A" delimiter makes next return the whole body as one token, and an empty body
        // makes next throw.
        try (Scanner in = new Scanner(url.openStream(), "UTF-8").useDelimiter("\\A")) {
            return in.next().trim();
        }
    }

    @Test
    public void writesColorsOfFixedSaturationAndValueAndNoBody() throws Exception {
        // The page must print exactly five colors separated by single spaces.
        String[] colors = get("write.jsp").split(" ");
        assertEquals(5, colors.length);
        for (String color : colors) {
            assertTrue(color, color.matches("#[0-9a-f]{6}"));
            // Saturation 0.5 and value 0.95: the top channel is f3, the lowest 79, the third between.
            String[] channels = {color.substring(1, 3), color.substring(3, 5), color.substring(5, 7)};
            // Two-digit lowercase hex strings sort in numeric order, so index 0 holds the lowest
            // channel and index 2 the highest.
            Arrays.sort(channels);
            assertEquals(color, "79", channels[0]);
            assertEquals(color, "f3", channels[2]);
        }
    }

    @Test
    public void storesColorAsPageAttributeAndScriptingVariable() throws Exception {
        String[] parts = get("store.jsp").split(" ");
        // The first part must be "[]" followed by a color, and the second must equal that color.
        assertTrue(parts[0], parts[0].matches("\\[\\]#[0-9a-f]{6}"));
        assertEquals(parts[0].substring(2), parts[1]);
    }
}
