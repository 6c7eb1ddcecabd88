package com.mellavel.acremote;

/**
 * Auto-generated resource pointer for project com.mellavel.acremote.
 */
public final class R$color {
}
