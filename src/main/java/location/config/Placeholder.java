/*
 * Empty public class with no members or behaviour.
 */
package location.config;

public class Placeholder {
}
