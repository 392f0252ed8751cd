/*
 * A GrupoCondicion is one node of a condition chain whose content is a separate inner chain, held
 * in condicion, while its inherited operador and siguienteCondicion still link the group to
 * whatever follows it. Conditions are appended at the inner chain's tail. toString, the two counts
 * and the tail lookup walk that inner chain as well as the outer successors.
 */
package ar.com.weldevio.rule;

import ar.com.weldevio.rule.type.Operador;

public class GrupoCondicion extends Condicion {
	
	private Condicion condicion;
	
	public GrupoCondicion() {}
	
	public Condicion getCondicion() {
		return condicion;
	}
	protected void setCondicion(Condicion condicion) {
		this.condicion = condicion;
	}

	public boolean tieneCondicionEnGrupo() {
		if (getCondicion() != null) {
			return true;
		}
		
		return false;
	}
	
	public GrupoCondicion oGrupo(Condicion condicion) {
		agregarCondicionEnGrupo(Operador.O, condicion);
		
		return this;
	}
	
	public GrupoCondicion yGrupo(Condicion condicion) {
		agregarCondicionEnGrupo(Operador.Y, condicion);
		
		return this;
	}
	
	/**
	 * On an empty group the first condition becomes the inner head and the operator is stored on
	 * the group itself, not on that condition. After that, the operator is set on the current
	 * inner tail, which it then links to the new condition.
	 */
	public Condicion agregarCondicionEnGrupo(Operador operador, 
				  				    Condicion condicion) {
		if (!tieneCondicionEnGrupo()) {
			setCondicion(condicion);
			setOperador(operador);
			
		} else {
			Condicion ultimaCondicion = getUltimaCondicionEnGrupo();
			ultimaCondicion.agregarCondicion(operador, condicion);
		}

		return condicion;
	}
		
	@Override
	public String toString() {
		StringBuffer condicionString = new StringBuffer();

		condicionString.append("(");
		// Throws NullPointerException for an empty group, such as the one abrirGrupo creates from no conditions.
		condicionString.append(getCondicion().toString());
		condicionString.append(")");
		
		if (tieneSiguienteCondicion()) {
			condicionString.append(" " + getOperador().toString() + " " + "\n");
			condicionString.append(getSiguienteCondicion().toString());
		}
			
		return condicionString.toString();
	}
	
	@Override
	public int getCantidadCondiciones() {
		// Example: a group holding A Y B and followed by C gets 2 from super (the group and C)
		// plus 2 from the inner chain, so it returns 3.
		int cantidadCondiciones = super.getCantidadCondiciones();
		
		if (tieneCondicionEnGrupo()) {
			cantidadCondiciones += getCondicion().getCantidadCondiciones();
		}
		
		/* Se resta 1 porque la clase GrupoCondicion (padre) representa
		 * a una condicion interna.
		 */
		return cantidadCondiciones - 1;
	}	
	
	@Override
	public int getCantidadGrupos() {
		int cantidadGrupos = 1;
		cantidadGrupos += super.getCantidadGrupos();
		
		if (tieneCondicionEnGrupo()) {
			// Adds groups nested in the inner chain, so a group whose inner chain holds one other
			// group and has no successor returns 1 + 0 + 1 = 2.
			cantidadGrupos += getCondicion().getCantidadGrupos();
		}
		
		return cantidadGrupos;
	}
	
	public Condicion getUltimaCondicionEnGrupo() {
		// Only the top-level inner chain is walked, so a nested group can be the tail but its
		// contents are not entered. Returns null for an empty group.
		Condicion ultimaCondicion = getCondicion();
		
		if (ultimaCondicion != null) {
			while (ultimaCondicion.getSiguienteCondicion() != null) {
				ultimaCondicion = ultimaCondicion.getSiguienteCondicion();
			}
			
			return ultimaCondicion;
		}
		
		return null;
	}

}
