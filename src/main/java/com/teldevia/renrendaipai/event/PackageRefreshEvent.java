package com.teldevia.renrendaipai.event;

/**
 * Posted after login so that the home page reloads its packages for the user.
 */
public class PackageRefreshEvent {
}
