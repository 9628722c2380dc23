package com.elrano.imga.ui.base.logic;

/**
 * BaseDBLogic 处理所有本地数据库的逻辑
 */
public class BaseDBLogic{
}
