/*
 * Logical connectives Y (and) and O (or) between conditions. Each constant evaluates a pair of
 * conditions and routes join requests to the matching Condicion or GrupoCondicion method, so
 * callers pick the connective once and dispatch through the enum.
 */
package ar.com.weldevio.rule.type;

import ar.com.weldevio.rule.Condicion;
import ar.com.weldevio.rule.GrupoCondicion;

//Cada constante del enum implementa su propia logica de operacion
public enum Operador {
	Y("Y") {
		@Override
		public boolean operar(Condicion izquierda, Condicion derecha) {
			// Short-circuit &&: derecha.validar() runs only if izquierda validates true.
			return izquierda.validar() && derecha.validar();
		}
		@Override
		public void agregarOperador(Condicion condicion, Condicion aAgregar) {
			// Passes Y itself as the operator argument, so agregarCondicion receives this
			// connective together with aAgregar.
			condicion.agregarCondicion(Operador.Y, aAgregar);
		}
		@Override
		public void unirCondiciones(Condicion izquierda, Condicion derecha) {
			izquierda.y(derecha);
		}
		@Override
		public void unirCondicionesEnGrupo(GrupoCondicion izquierda,
				Condicion derecha) {
			izquierda.yGrupo(derecha);
		}
	},
	O("O") {
		@Override
		public boolean operar(Condicion izquierda, Condicion derecha) {
			// Short-circuit ||: derecha is not validated when izquierda already passes.
			return izquierda.validar() || derecha.validar();
		}
		@Override
		public void agregarOperador(Condicion condicion, Condicion aAgregar) {
			condicion.agregarCondicion(Operador.O, aAgregar);
		}
		@Override
		public void unirCondiciones(Condicion izquierda, Condicion derecha) {
			izquierda.o(derecha);
		}
		@Override
		public void unirCondicionesEnGrupo(GrupoCondicion izquierda,
				Condicion derecha) {
			izquierda.oGrupo(derecha);
		}
	};
	
	public abstract boolean operar(Condicion izquierda, Condicion derecha);
	public abstract void agregarOperador(Condicion condicion, Condicion aAgregar);
	public abstract void unirCondiciones(Condicion izquierda , Condicion derecha);
	public abstract void unirCondicionesEnGrupo(GrupoCondicion izquierda , Condicion derecha);
	
	// -- Comportamiento del Enum
	private String value;
	Operador(String value){
		this.value = value;
	}
	public String getValue(){
		return this.value;
	}
}
