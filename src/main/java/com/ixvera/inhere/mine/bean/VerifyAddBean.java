package com.ixvera.inhere.mine.bean;

/**
 * Empty class with no fields or methods of its own.
 */
public class VerifyAddBean {
}
