package main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class MainTest {
	@TempDir
	Path dir;
	
	private Path write(int lines) throws Exception {
		StringBuilder text = new StringBuilder();
		for (int i = 1; i <= lines; i++) {
			text.append("line " + i + "\n");
		}
		// Each call overwrites the same data.txt, and output files are expected beside it.
		return Files.writeString(dir.resolve("data.txt"), text);
	}
	
	private String run(String... args) {
		PrintStream old = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out));
		int open = new File("/proc/self/fd").list().length;
		try {
			Main.main(args);
		}finally {
			// The restore sits in finally so that a throwing job does not leave later output in
			// the buffer.
			System.setOut(old);
		}
		// every file that a job opens is closed again
		assertEquals(open, new File("/proc/self/fd").list().length);
		return out.toString().trim();
	}
	
	@Test
	public void lenWritesTheRequestedChunkOnly() throws Exception {
		Path file = write(7);
		run("len", file.toString(), "3", "2");
		assertEquals("line 4\r\nline 5\r\nline 6\r\n", Files.readString(dir.resolve("data_2.txt")));
		assertFalse(Files.exists(dir.resolve("data_1.txt")));
	}
	
	@Test
	public void countWritesTheLastPartWithTheLinesLeftOver() throws Exception {
		write(10);
		String old = System.getProperty("user.dir");
		// user.dir points at the temporary directory for the relative name and is restored
		// afterwards.
		System.setProperty("user.dir", dir.toString());
		try {
			run("count", "data.txt", "3", "3");
		}finally {
			System.setProperty("user.dir", old);
		}
		assertEquals("line 7\r\nline 8\r\nline 9\r\nline 10\r\n", Files.readString(dir.resolve("data_3.txt")));
	}
	
	@Test
	public void linesPrintsTheCount() throws Exception {
		assertEquals("7", run("lines", write(7).toString()));
	}
	
	@Test
	public void errorsAndEndsOfInput() throws Exception {
		run("len", write(7).toString(), "3", "4");
		assertFalse(Files.exists(dir.resolve("data_4.txt")));
		assertEquals("0", run("lines", dir.resolve("missing.txt").toString()));
	}
}
