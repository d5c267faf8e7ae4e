/*
 * Empty class carrying the data binding build-info annotation; it has no members.
 */
package com.zalratec.vmnovel;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingConfig {

}
