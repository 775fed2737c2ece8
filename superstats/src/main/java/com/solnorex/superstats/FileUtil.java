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
      int BUFFER = 2048;
      String newPath2 = newPath;
      // mkdir creates only the last folder level. Deeper parents come from the mkdirs call below.
      new File(newPath2).mkdir();
      // The trailing separator keeps a sibling such as "out2" from passing the prefix test for
      // "out".
      String targetPath = new File(newPath2).getCanonicalPath() + File.separator;
      Enumeration zipFileEntries = zip.entries();
      while (zipFileEntries.hasMoreElements())
      {
        ZipEntry entry = (ZipEntry)zipFileEntries.nextElement();
        String currentEntry = entry.getName();
        File destFile = new File(newPath2, currentEntry);
        // skip entries that would be written outside the target folder
        if (!destFile.getCanonicalPath().startsWith(targetPath)) {
          continue;
        }
        
        // Parents are created for every entry, so directory entries need no separate handling.
        destFile.getParentFile().mkdirs();
        if (!entry.isDirectory())
        {
          byte[] data = new byte[BUFFER];
          try (BufferedInputStream is = new BufferedInputStream(zip.getInputStream(entry));
               BufferedOutputStream dest = new BufferedOutputStream(new FileOutputStream(destFile), BUFFER))
          {
            int currentByte;
            while ((currentByte = is.read(data, 0, BUFFER)) != -1) {
              dest.write(data, 0, currentByte);
            }
            dest.flush();
          }
        }
      }
    }
    catch (Exception e)
    {
      // Any error stops extraction. Files already written stay in place.
      Bukkit.getLogger().severe("ERROR: " + e.getMessage());
    }
  }
  
  public static void copy(InputStream in, File file)
  {
    try
    {
      OutputStream out = new FileOutputStream(file);
      byte[] buf = new byte[1024];
      int len;
      // The caller's stream is closed here too. Errors are printed, not rethrown.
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
    // If the zip file cannot be opened, FileNotFoundException is thrown before anything is
    // written.
    zipFolder(sourceFile, new FileOutputStream(zipFile));
  }
  
  public static void zipFolder(File sourceFile, OutputStream out)
  {
    try
    {
      // Closing zos also closes the given stream, even when zipping fails.
      try (ZipOutputStream zos = new ZipOutputStream(out))
      {
        // The +1 drops the source folder and its separator, so "data/a/b.txt" becomes entry
        // "a/b.txt".
        processFolder(sourceFile, zos, sourceFile.getPath().length() + 1);
      }
    }
    catch (Throwable t)
    {
      // Checked exceptions pass through unchanged, without wrapping.
      throw rethrow(t);
    }
  }
  
  private static void processFolder(File appendedFile, ZipOutputStream zos, int sourcePathLength) {
    try
    {
      File[] listFiles;
      int len = (listFiles = appendedFile.listFiles()).length;
      for (int i = 0; i < len; i++)
      {
        File dest = listFiles[i];
        // Only regular files become entries, so empty folders are not stored.
        if (dest.isFile())
        {
          ZipEntry ze = new ZipEntry(dest.getPath().substring(sourcePathLength));
          zos.putNextEntry(ze);
          try (FileInputStream fis = new FileInputStream(dest))
          {
            IOUtils.copy(fis, zos);
          }
          zos.closeEntry();
        }
        else if (dest.isDirectory())
        {
          processFolder(dest, zos, sourcePathLength);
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
