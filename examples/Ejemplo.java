/*
 * Builds a rule through an anonymous ReglaFactory, prints it with its counts, and evaluates it by
 * hand. Operador.Y joins the first two top-level conditions, Operador.O joins the group's two
 * members, and the anonymous Accion runs only when both results are true. The Regla is never asked
 * to evaluate itself, so these operators must match the ones used when building it.
 */
import ar.com.weldevio.rule.Condicion;
import ar.com.weldevio.rule.GrupoCondicion;
import ar.com.weldevio.rule.Regla;
import ar.com.weldevio.rule.action.Accion;
import ar.com.weldevio.rule.factory.ReglaFactory;
import ar.com.weldevio.rule.type.Comparador;
import ar.com.weldevio.rule.type.Operador;

/**
 * Ejemplo de un llamador: crea su Regla con su ReglaFactory, revisa las condiciones
 * con Operador.operar y, si se cumplen, aplica su Accion sobre un envio.
 */
public class Ejemplo {

	public static void main(String[] args) {
		// These locals are final because the anonymous factory below reads them.
		final String compania = "ACME";
		final String zona = "NORTE";
		final String prioridad = "B";

		ReglaFactory factory = new ReglaFactory() {
			public Regla createRegla() {
				Regla regla = new Regla("despacho");
				regla.agregarCondicion(compania, Comparador.IGUAL, "ACME");
				regla.agregarCondicion(Operador.Y, zona, Comparador.DISTINTO, "SUR");
				regla.agregarGrupoCondicion(Operador.Y, new Condicion[] {
						regla.crearCondicion(prioridad, Comparador.IGUAL, "A"),
						regla.crearCondicion(Operador.O, prioridad, Comparador.IGUAL, "B") });
				return regla;
			}
		};

		Accion accion = new Accion() {
			public <T> void accionar(T objeto, Regla regla) {
				System.out.println("Accion: se despacha " + objeto + " por la regla " + regla.getNombre());
			}
		};

		Regla regla = factory.createRegla();
		System.out.print(regla);
		System.out.println("Condiciones: " + regla.getCantidadCondiciones() +
						   ", grupos: " + regla.getCantidadGrupos());

		// Index 2 is the group, which is added after the two plain conditions; changing the
		// building order above breaks this cast.
		GrupoCondicion grupo = (GrupoCondicion) regla.getCondicion(2);
		if (Operador.Y.operar(regla.getCondicion(0), regla.getCondicion(1))
				&& Operador.O.operar(grupo.getCondicion(), grupo.getCondicion().getSiguienteCondicion())) {
			accion.accionar("el envio de " + compania + " a la zona " + zona, regla);
		}
	}
}
