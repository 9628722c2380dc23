/*
 * Gives the customer-detail ConfigurationFragment a name in the task package, inheriting all of
 * its behaviour.
 */
package com.elrano.imga.ui.task.fragment.detail;

public class TaskConfigurationFragment extends com.elrano.imga.ui.customer.fragment.detail.ConfigurationFragment {
}
