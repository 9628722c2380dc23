/*
 * Gives CustomerTaskListFragment a name in the task package, inheriting all of its behaviour.
 */
package com.elrano.imga.ui.task.fragment.detail;

import com.elrano.imga.ui.customer.fragment.detail.CustomerTaskListFragment;

public class TaskCorrespondenceFragment extends CustomerTaskListFragment {
}
