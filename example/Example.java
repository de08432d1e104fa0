import cn.melsadex.util.properties.PropertiesUtil;

/**
 * Prints the value of each key named on the command line, read from the file named first.
 */
public class Example {

    public static void main(String[] args) {
        for (int i = 1; i < args.length; i++) {
            System.out.println(args[i] + "=" + PropertiesUtil.getValue(args[0], args[i], "(default)"));
        }
    }
}
