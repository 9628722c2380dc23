package com.elrano.imga.ui.task.adapter.holder;

//联系人
public class ContactHolder {
}
