/*
 * Zip helpers. extractFolder unpacks an archive into a folder, copy streams an input into a file,
 * and zipFolder walks a folder recursively through processFolder, naming each entry by its path
 * relative to the source folder. Extraction only logs its failures, while zipping rethrows them
 * unchanged.
 */
package com.solnorex.superstats;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import org.apache.commons.io.IOUtils;
import org.bukkit.Bukkit;

public class FileUtil
{
  public static void extractFolder(String zipFile, String newPath)
  {
    try (ZipFile zip = new ZipFile(new File(zipFile)))
    {
      int buffer = 2048;
      new File(newPath).mkdir();
      // The canonical path ends with a separator, so a sibling such as "out2" can't pass the
      // prefix check meant for "out".
      String targetPath = new File(newPath).getCanonicalPath() + File.separator;
      Enumeration<? extends ZipEntry> zipFileEntries = zip.entries();
      while (zipFileEntries.hasMoreElements())
      {
        ZipEntry entry = zipFileEntries.nextElement();
        String currentEntry = entry.getName();
        File destFile = new File(newPath, currentEntry);
        // skip entries that would be written outside the target folder
        if (!destFile.getCanonicalPath().startsWith(targetPath)) {
          continue;
        }
        
        // Makes parent folders first. For a directory entry only its parent is created here, and
        // the folder itself appears when a file inside it is written.
        destFile.getParentFile().mkdirs();
        if (!entry.isDirectory())
        {
          byte[] data = new byte[buffer];
          try (BufferedInputStream is = new BufferedInputStream(zip.getInputStream(entry));
               BufferedOutputStream dest = new BufferedOutputStream(new FileOutputStream(destFile), buffer))
          {
            int currentByte;
            // Reads up to 2048 bytes per pass and writes only the count read, until read returns
            // -1.
            while ((currentByte = is.read(data, 0, buffer)) != -1) {
              dest.write(data, 0, currentByte);
            }
            dest.flush();
          }
        }
      }
    }
    catch (Exception e)
    {
      // A failure stops extraction at that entry and is only logged, so the entries written before
      // it remain.
      Bukkit.getLogger().severe("ERROR: " + e.getMessage());
    }
  }
  
  /**
   * Copies until read returns 0 or less, then on success closes both streams, including the
   * caller's input.
   */
  public static void copy(InputStream in, File file)
  {
    try
    {
      OutputStream out = new FileOutputStream(file);
      byte[] buf = new byte[1024];
      int len;
      while ((len = in.read(buf)) > 0)
      {
        out.write(buf, 0, len);
      }
      out.close();
      in.close();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
  
  public static void zipFolder(File sourceFile, File zipFile)
    throws FileNotFoundException
  {
    zipFolder(sourceFile, new FileOutputStream(zipFile));
  }
  
  public static void zipFolder(File sourceFile, OutputStream out)
  {
    try
    {
      try (ZipOutputStream zos = new ZipOutputStream(out))
      {
        // The offset drops the source path and its separator, e.g. with "/" separators
        // "src/a/b.txt" under "src" becomes entry "a/b.txt".
        processFolder(sourceFile, zos, sourceFile.getPath().length() + 1);
      }
    }
    catch (Throwable t)
    {
      throw rethrow(t);
    }
  }
  
  private static void processFolder(File folder, ZipOutputStream zos, int sourcePathLength) {
    try
    {
      for (File file : folder.listFiles())
      {
        if (file.isFile())
        {
          ZipEntry ze = new ZipEntry(file.getPath().substring(sourcePathLength));
          zos.putNextEntry(ze);
          try (FileInputStream fis = new FileInputStream(file))
          {
            IOUtils.copy(fis, zos);
          }
          zos.closeEntry();
        }
        else if (file.isDirectory())
        {
          // Recursion keeps the same offset, so nested files keep their full relative path.
          // Folders with no files produce no entry.
          processFolder(file, zos, sourcePathLength);
        }
      }
    }
    catch (Throwable t)
    {
      throw rethrow(t);
    }
  }
  
  // rethrows any throwable unchanged without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
