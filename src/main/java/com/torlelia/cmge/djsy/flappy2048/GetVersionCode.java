/*
 * Prints the fixed version string 1.2.1 when run as a standalone program.
 */
package com.torlelia.cmge.djsy.flappy2048;

public class GetVersionCode {

	public static void main(String[] args) {
		System.out.println("1.2.1");
	}

}
