// Stand-in for Media3's TS SectionPayloadReader under its renamed name n8.b0_2: a is init, e is consume.
package n8;

public interface b0_2 {
    void a(l6.w_2 timestampAdjuster, g7.q_2 extractorOutput, f0_2 idGenerator);

    void e(l6.r_2 sectionData);
}
