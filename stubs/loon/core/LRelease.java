package loon.core;

/** Stand-in for the LGame (loon) engine: something that frees what it holds. */
public interface LRelease {

	void dispose();
}
