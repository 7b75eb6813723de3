/*
 * Pairs two strings, thecao and nhanduoc, both set by the constructor.
 */
package com.game.casino.philippinegame.components;

public class TyGia {
	public String thecao;
	public String nhanduoc;
	public TyGia(String thecao, String nhanduoc) {
		super();
		this.thecao = thecao;
		this.nhanduoc = nhanduoc;
	}
	
}
