/*
 * Reads string values from a properties file on the classpath, caching one shared Properties table
 * in a static field. The first getValue call loads the named file and publishes the filled table,
 * and each later call reads from that table whatever file name it passes. reload refills the same
 * table from a file, but only once something is cached. A resource that cannot be found, read or
 * closed surfaces as PropertiesException.
 */
package cn.melsadex.util.properties;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class PropertiesUtil {

    /**
     * Volatile so that a table assigned in getValue becomes visible to other threads.
     */
    private static volatile Properties properties;

    /**
     * 强制更新配置properties
     *
     * @param configFileName configFileName
     */
    public static void reload(String configFileName) {
        // Does nothing until getValue has loaded once; the existing object is refilled rather than
        // replaced.
        if (null != properties) {
            //将该properties作为输入流inputStream获取
            InputStream in = PropertiesUtil.class.getClassLoader().getResourceAsStream(configFileName);
            if (null == in) {
                throw new PropertiesException("PropertiesUtil.reload resource not found.", new FileNotFoundException(configFileName));
            }
            // Cleared before loading, so if load throws, the old entries are already gone.
            properties.clear();
            try {

                //将该配置文件加载到properties中
                properties.load(in);
            } catch (IOException e) {
                throw new PropertiesException("PropertiesUtil.reload load inputStream IOException occured.", e);
            } finally {
                try {
                    in.close();
                } catch (IOException e) {
                    // An exception thrown here replaces any exception already thrown by load.
                    throw new PropertiesException("PropertiesUtil.reload close inputStream IOException occured.", e);
                }
            }

        }
    }

    /**
     * 配置获值
     * @param configFileName configFileName
     * @param key            key
     * @return value
     */
    public static String getValue(String configFileName, String key) {
        // After the first load, configFileName is ignored: getValue("a.properties", k) followed by
        // getValue("b.properties", k) both read a.properties.
        if (null == properties) {
            Properties loaded = new Properties();
            //将该properties作为输入流inputStream获取
            InputStream in = PropertiesUtil.class.getClassLoader().getResourceAsStream(configFileName);
            if (null == in) {
                throw new PropertiesException("PropertiesUtil.getConfigValue resource not found.", new FileNotFoundException(configFileName));
            }
            try {

                //将该配置文件加载到properties中
                loaded.load(in);
            } catch (IOException e) {
                throw new PropertiesException("PropertiesUtil.getConfigValue load inputStream IOException occured.", e);
            } finally {
                try {
                    in.close();
                } catch (IOException e) {
                    throw new PropertiesException("PropertiesUtil.getConfigValue close inputStream IOException occured.", e);
                }
            }
            // Shared only once filled, so no caller sees an empty table.
            properties = loaded;
        }
        return properties.getProperty(key);
    }

    /**
     * 配置获值，带默认值
     *
     * @param configFileName configFileName
     * @param key            key
     * @param defaultValue   默认值
     * @return 结果
     */
    public static String getValue(String configFileName, String key, String defaultValue) {
        String value = getValue(configFileName, key);
        // Null means the key is absent from the cached table.
        if (null == value) {
            return defaultValue;
        }
        return value;
    }
}
