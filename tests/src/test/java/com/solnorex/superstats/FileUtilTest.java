/*
 * Exercises FileUtil in three ways. A nested folder zipped and extracted elsewhere must reproduce
 * the same relative paths and contents. copy must write a stream's bytes unchanged. Extraction
 * must drop entries whose names climb out of the target folder.
 */
package com.solnorex.superstats;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FileUtilTest {
	@TempDir
	Path tmp;

	@Test
	void zipFolderExtractsElsewhereWithTheSameContentAndCopyWritesAStream() throws Exception {
		Files.createDirectories(tmp.resolve("src/a/b"));
		Files.writeString(tmp.resolve("src/top.txt"), "top");
		Files.writeString(tmp.resolve("src/a/b/deep.txt"), "deep");
		FileUtil.zipFolder(tmp.resolve("src").toFile(), tmp.resolve("z.zip").toFile());
		FileUtil.extractFolder(tmp.resolve("z.zip").toString(), tmp.resolve("out").toString());
		assertEquals(tree(tmp.resolve("src")), tree(tmp.resolve("out")));

		// A fixed seed makes the 3000 random bytes the same on every run.
		byte[] data = new byte[3000];
		new java.util.Random(1).nextBytes(data);
		FileUtil.copy(new ByteArrayInputStream(data), tmp.resolve("copy.bin").toFile());
		assertArrayEquals(data, Files.readAllBytes(tmp.resolve("copy.bin")));
	}

	@Test
	void extractSkipsEntriesThatWouldLandOutsideTheTarget() throws Exception {
		try (ZipOutputStream zip = new ZipOutputStream(Files.newOutputStream(tmp.resolve("evil.zip")))) {
			// Each entry holds its own name as content; the two ../ names would resolve beside
			// out, one of them into a sibling folder named out2.
			for (String name : new String[] {"../evil.txt", "../out2/sibling.txt", "ok/fine.txt"}) {
				zip.putNextEntry(new ZipEntry(name));
				zip.write(name.getBytes());
			}
		}
		FileUtil.extractFolder(tmp.resolve("evil.zip").toString(), tmp.resolve("out").toString());
		assertEquals(Map.of("ok/fine.txt", "ok/fine.txt"), tree(tmp.resolve("out")));
		assertFalse(new File(tmp.toFile(), "evil.txt").exists());
		assertFalse(new File(tmp.toFile(), "out2").exists());
	}

	/**
	 * Maps each regular file's path relative to dir to its text, leaving directories out;
	 * try-with-resources closes the walk stream.
	 */
	static Map<String, String> tree(Path dir) throws Exception {
		Map<String, String> files = new TreeMap<>();
		try (var walk = Files.walk(dir)) {
			for (Path p : walk.filter(Files::isRegularFile).toList()) {
				files.put(dir.relativize(p).toString(), Files.readString(p));
			}
		}
		return files;
	}
}
