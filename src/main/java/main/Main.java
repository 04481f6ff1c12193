/*
 * Runs one command-line job on a Parser. The first argument picks the job, and the argument count
 * must match that job exactly, otherwise the usage line is printed.
 */
package main;

public class Main {
	public static void main(String[] args) {
		Parser parser = new Parser();
		// With no arguments the job is empty, matches nothing and falls through to usage.
		String job = args.length > 0 ? args[0] : "";
		if (job.equals("len") && args.length == 4) {
			// Long.parseLong throws NumberFormatException on a non-numeric count, and nothing here
			// catches it.
			parser.split_by_len(args[1], Long.parseLong(args[2]), Long.parseLong(args[3]));
		}else if (job.equals("count") && args.length == 4) {
			parser.split_by_count(args[1], Long.parseLong(args[2]), Long.parseLong(args[3]));
		}else if (job.equals("lines") && args.length == 2) {
			System.out.println(parser.get_line_count(args[1]));
		}else {
			System.out.println("usage: len FILE LINES N | count FILE PARTS N | lines FILE");
		}
	}
}
