package com.ixtatia.mm.android.util
