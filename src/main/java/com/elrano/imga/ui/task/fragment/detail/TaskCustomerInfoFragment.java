/*
 * Gives the customer-detail CustomerInfoFragment a name in the task package, inheriting all of its
 * behaviour.
 */
package com.elrano.imga.ui.task.fragment.detail;

public class TaskCustomerInfoFragment extends com.elrano.imga.ui.customer.fragment.detail.CustomerInfoFragment {
}
