package com.jallalix.me.model.pairmodel;

/**
 * Declares no fields or methods, so an instance carries only what Object provides.
 */
public class RunOrder {
}
