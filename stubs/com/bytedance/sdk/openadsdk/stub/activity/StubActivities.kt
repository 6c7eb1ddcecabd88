/*
 * Stand-ins for the activities of the Pangle (ByteDance) ad SDK, which no registry serves. The app
 * only names them, to leave them out of screen adaptation.
 */
package com.bytedance.sdk.openadsdk.stub.activity

import android.app.Activity

/**
 * Empty activities here, while the SDK's host its ad pages.
 */
open class Stub_Activity : Activity()
open class Stub_SingleTask_Activity : Activity()
open class Stub_SingleTask_Activity_T : Activity()
open class Stub_Standard_Activity : Activity()
open class Stub_Standard_Activity_T : Activity()
open class Stub_Standard_Landscape_Activity : Activity()
open class Stub_Standard_Portrait_Activity : Activity()
