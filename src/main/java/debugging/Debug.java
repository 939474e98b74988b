/*
 * Holds a global static flag, DEBUG_GUI, which starts false.
 */
package debugging;

//class to have the debug booleans in 1 object which is accessible from everywhere
public class Debug {

    public static boolean  DEBUG_GUI =false;

}
