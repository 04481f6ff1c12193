package main;

import helpers.NTLogHelper;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;

public class Parser {
	private static NTLogHelper logger = new NTLogHelper(Parser.class);
	
	private String filename;
	private long splitlen;
	private long splitcount;
	
	public void split_by_len(String FilePath, long splitlen, long splitnumber) {
		long leninfile = 0;
		long leng = 0;
		int count = 1;
		try (FileInputStream myFile  = new FileInputStream(FilePath)) {
		    InputStreamReader inputStreamReader = new InputStreamReader(myFile, StandardCharsets.UTF_8);

		    BufferedReader reader = new BufferedReader(inputStreamReader);
		      String line;
		      boolean moreLines = true;
		    // Only chunk number splitnumber is written. Earlier chunks are read and discarded. If
		    // the input ends before that chunk, no file is created.
		    while (moreLines && count <= splitnumber) {
		        if (moreLines && count < splitnumber) {
		        	// skip the lines of the chunks before the requested one
		        	while ((moreLines) && leng < splitlen) {
		            	line = reader.readLine();
			            if (line == null) {
			            	moreLines = false;
			            }else {
			            	leng++;
			            }
		            }
		        	leninfile += leng;
		        	leng = 0;
		        }else {
		        	// Output name puts "_" and the chunk number before the last dot of the file name,
		        	// so "data.txt" with count 3 becomes "data_3.txt"; a name without a dot ends in it.
		        	int dot = FilePath.lastIndexOf('.');
		        	if (dot <= FilePath.lastIndexOf(File.separatorChar)) dot = FilePath.length();
		        	String newfilename = FilePath.substring(0, dot) + "_"  + count +FilePath.substring(dot);
		  		    // An existing output file is overwritten. If the input ends right at the chunk
		  		    // boundary, the file is still created but left empty.
		  		    FileOutputStream outFile  = new FileOutputStream(newfilename, false);
		  		    OutputStreamWriter outputStreamWriter = new OutputStreamWriter(outFile, StandardCharsets.UTF_8);
		  			Writer out = new BufferedWriter(outputStreamWriter);
		  			while ((moreLines) && leng < splitlen) {
				    	line = reader.readLine();
				        if (line == null) {
				        	moreLines = false;
				        }else {
				        	out.write(line);
				        	// Every line gets CRLF, whatever ending the input used.
				        	out.append("\r\n");
				        	leng++;
				        }
				    }
					leninfile += leng;
		        	leng = 0;
		        	out.close();
		        }
		        count++;
		    }
		}catch (Exception e) {
		    e.printStackTrace();
		}
	}
	
	public void split_by_count(String relativePath, long splitcount, long splitnumber) {
		long leninfile = 0;
		long leng = 0;
		int count = 1;
		// relativePath is resolved against the working directory.
		Path path = Paths.get(System.getProperty("user.dir"), relativePath);
		String FilePath = path.toString();
		
		
		long lineCount = get_line_count(FilePath);
		// Integer division: 10 lines in 3 parts gives 3 lines per part, and the last part also
		// takes the lines left over, so part 3 holds lines 7 to 10. A splitcount of 0 throws
		// outside the try.
		long splitlen = lineCount/splitcount;

		
		try (FileInputStream myFile  = new FileInputStream(FilePath)) {
		    InputStreamReader inputStreamReader = new InputStreamReader(myFile, StandardCharsets.UTF_8);

		    BufferedReader reader = new BufferedReader(inputStreamReader);
		      String line;
		      boolean moreLines = true;
		    while (moreLines && count <= splitnumber) {
		        if (moreLines && count < splitnumber) {
		        	// skip the lines of the chunks before the requested one
		        	while ((moreLines) && leng < splitlen) {
		            	line = reader.readLine();
			            if (line == null) {
			            	moreLines = false;
			            }else {
			            	leng++;
			            }
		            }
		        	leninfile += leng;
		        	leng = 0;
		        }else {
		        	int dot = FilePath.lastIndexOf('.');
		        	if (dot <= FilePath.lastIndexOf(File.separatorChar)) dot = FilePath.length();
		        	String newfilename = FilePath.substring(0, dot) + "_"  + count +FilePath.substring(dot);
		  		    FileOutputStream outFile  = new FileOutputStream(newfilename, false);
		  		    OutputStreamWriter outputStreamWriter = new OutputStreamWriter(outFile, StandardCharsets.UTF_8);
		  			Writer out = new BufferedWriter(outputStreamWriter);
		  			if (count == splitcount) splitlen += lineCount % splitcount;
		  			while ((moreLines) && leng < splitlen) {
				    	line = reader.readLine();
				        if (line == null) {
				        	moreLines = false;
				        }else {
				        	out.write(line);
				        	out.append("\r\n");
				        	leng++;
				        }
				    }
					leninfile += leng;
		        	leng = 0;
		        	out.close();
		        }
		        count++;
		    }
		}catch (Exception e) {
		    e.printStackTrace();
		}
	}
	  
	
	public long get_line_count(String FilePath) {
	    long lines = 0;
	    try {
	        // This reads with the default charset, while the split methods read UTF-8.
	        BufferedReader reader = new BufferedReader(new FileReader(FilePath));
	      while ((reader.readLine()) != null) lines++;
	      reader.close();
	    	return lines;
	    }catch (Exception e) {
	        // On error, the count reached so far is returned.
	        e.printStackTrace();
	    }
	    return lines;
	}  

	
}
