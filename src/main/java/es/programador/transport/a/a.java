/*
 * Gives the whole program one shared Commons Configuration view over the Java system properties,
 * built once when the class loads.
 */
package es.programador.transport.a;

import org.apache.commons.configuration.Configuration;
import org.apache.commons.configuration.SystemConfiguration;

/**
 * The program's configuration: the Java system properties.
 */
public final class a {

    private static final Configuration CONFIGURATION = new SystemConfiguration();

    private a() {
    }

    public static Configuration b() {
        return CONFIGURATION;
    }
}
