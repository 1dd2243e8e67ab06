package com.teldevia.renrendaipai.event;

/**
 * Posted when a login completes.
 */
public class LoginEvent {
}
