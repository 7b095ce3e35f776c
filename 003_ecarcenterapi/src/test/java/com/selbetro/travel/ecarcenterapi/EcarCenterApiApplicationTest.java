/*
 * Captures standard output while main runs and expects exactly the greeting followed by a line
 * separator.
 */
package com.selbetro.travel.ecarcenterapi;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class EcarCenterApiApplicationTest {

    @Test
    public void mainPrintsHelloWorld() {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true));
        try {
            EcarCenterApiApplication.main(new String[0]);
        } finally {
            // Restored in finally so later tests print normally even if main throws.
            System.setOut(out);
        }
        assertEquals("Hello World!" + System.lineSeparator(), buffer.toString());
    }
}
