package com.evvazo.shishiyu.data.net;

public final class NetConstants {
}
