package cn.melsadex.util.properties;

/**
 * Thrown when a properties file cannot be read; carries the IOException as its cause.
 */
public class PropertiesException extends RuntimeException {

    public PropertiesException(String message, Throwable cause) {
        super(message, cause);
    }
}
