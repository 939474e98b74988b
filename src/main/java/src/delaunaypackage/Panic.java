/*
 * Prints the message to standard error and ends the program with exit status 1.
 */
package src.delaunaypackage;

class Panic
{  public static void panic(String m)
   {  System.err.println(m);
      System.exit(1);
   }
} // Panic
