package com.jalmeno.keeptheballup;

// Shared by the game through Principal.Mat; nothing reads it yet.
public class Matematica {
}
