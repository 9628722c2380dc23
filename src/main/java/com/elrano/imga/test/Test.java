/*
 * Holds no state; the constructor takes the application and has an empty body.
 */
package com.elrano.imga.test;

import com.elrano.imga.application.SWApplication;

/**
 * 随应用创建的测试类
 */
public class Test {
    public Test(SWApplication app) {
    }
}
