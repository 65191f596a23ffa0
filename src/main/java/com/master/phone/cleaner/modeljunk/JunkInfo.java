package com.master.phone.cleaner.modeljunk;

public class JunkInfo {
}
