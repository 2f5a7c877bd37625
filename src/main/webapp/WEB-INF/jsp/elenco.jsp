<h2>Elenco dei proprietari</h2>
<table border="1">
    <tr><th>Nome</th><th>Codice fiscale</th><th>Città di residenza</th><th>Anno patente</th><th>Automobili (targa, modello, cilindrata)</th></tr>
    <c:forEach var="proprietario" items="${elenco}">
    <tr>
        <td>${proprietario.nome}</td><td>${proprietario.codiceFiscale}</td>
        <td>${proprietario.cittaDiResidenza}</td><td>${proprietario.annoPatente}</td>
        <td><c:forEach var="automobile" items="${proprietario.automobili}">${automobile.targa}, ${automobile.modello}, ${automobile.cilindrata} cc<br></c:forEach></td>
    </tr>
    </c:forEach>
</table>
